/*
 * Holds string constants: names of request parameters, the address of the first data request, and
 * one role value. Only the first three are final; the rest are public static fields, so an
 * assignment anywhere changes what every later reader gets.
 */
package com.common.app.global;

public class ParamsKey {
    /**
     * APP_ID is the parameter name; APP_ID_SCHOOL is a value, not a key.
     */
    public static final String APP_ID = "appId";
    public static final String APP_ID_SCHOOL = "school";

    // 第一次数据请求接口
    public static final String FIRST_ADDRESS = "http://203.0.113.10:8080/service/jsonrpc/";
    // 用户名
    public static String USERNAME = "username";
    // 手机号
    public static String MOBILE = "mobile";
    // 账号
    public static String ACCOUNT = "account";
    // 图形验证码
    public static String VALIDATE_CODE = "validateCode";
    // 验证码类别
    public static String VALIDATE_CODE_TYPE = "validateCodeType";
    // 信息验证码
    public static String MSG_CODE = "msgCode";
    // 类别
    public static String TYPE = "type";
    // 用户身份
    public static String USER_TYPE = "user_type";
    // 获取sessionId的id
    public static String SESSION_ID = "ak";
    // 登录id
    public static String LOGIN_ID = "loginId";
    // 科目id
    public static String SUBJECT_ID = "subjectId";
    /**
     * Section id.
     */
    public static String SECTION_ID = "sectionId";
    // 页码
    public static String PAGE_NUM = "pageNum";
    /**
     * Page size, used alongside PAGE_NUM.
     */
    public static String PAGE_SIZE = "pageSize";
    // 卡id
    public static String CARD_ID = "cardId";
    // 教师类型
    public static String USER_FOR = "useFor";
    // 职位
    public static String JOB_ID = "jobId";
    // 客户端版本号
    public static String CLIENT_VERSION = "clientVersion";
    // 客户端id
    public static String CLIENT_ID = "clientId";
    // 渠道标识
    public static String CHANNEL = "channel";
    // 角色
    public static String ROLE = "role";
    /**
     * A value for the ROLE parameter, not a parameter name.
     */
    public static String ROLE_PERSONAL_TEACHER = "person_teacher";// 个人老师
    // 角色类型
    public static String APP_TYPE = "appType";

}
