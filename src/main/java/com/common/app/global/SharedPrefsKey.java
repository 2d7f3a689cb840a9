/*
 * Holds the keys under which user, session, card, avatar and app-state values are saved and read
 * back. Lookups by string key are exact, so the mixed casing here ("SessionId", "User_Type",
 * "Account") must stay as it is for values saved under these keys to be found again. The fields
 * are static but not final, so an assignment anywhere changes the key for every later reader.
 */
package com.common.app.global;

public class SharedPrefsKey {
    /**
     * 下载的id
     */
    public static String KEY_DOWNLOAD_ID = "downloadId";
    /**
     * 打开app是否第一次启动
     */
    public static String KEY_IS_FIRST_IN = "isFirstIn";
    /**
     * 版本名称
     */
    public static String KEY_VERSION_NAME = "versionName";
    /**
     * 选择的证书Id
     */
    public static String KEY_CHOOSE_CERT_ID = "chooseCertId";
    /**
     * 证书
     */
    public static String KEY_CERT_ID = "certId";
    /**
     * Role; the string matches ParamsKey.ROLE, but the two constants are separate fields.
     */
    public static String KEY_ROLE = "role";
    /**
     * 科目id
     */
    public static String KEY_SUBJECT_ID = "subjectId";
    /**
     * 会话id
     */
    public static String KEY_SESSION_ID = "SessionId";
    /**
     * 用户Id
     */
    public static String KEY_USER_ID = "userId";
    /**
     * 登录类型
     */
    public static String KEY_USER_TYPE = "User_Type";
    /**
     * 昵称
     */
    public static String KEY_NICKNAME = "nickname";
    /**
     * 帐号
     */
    public static String KEY_ACCOUNT = "Account";
    // 性别
    public static String KEY_SEX = "sex";
    // 生日
    public static String KEY_BIRTHDAY = "birthday";
    // 手机号
    public static String KEY_MOBILE = "mobile";
    // 邮箱
    public static String KEY_EMAIL = "email";
    // 学号
    public static String KEY_STUDY_NO = "study_no";
    // 微信昵称
    public static String KEY_WEIXIN_NICKNAME = "weixinNickName";
    // qq昵称
    public static String KEY_QQ_NICKNAME = "qqNickName";
    // 所在学校
    public static String KEY_SCHOOL_NAME = "schoolName";
    // 学校图标
    public static String KEY_SCHOOL_LOGO = "schoolLogo";
    // 学习卡的状态
    public static String KEY_STUDY_CARD_STATE = "studyCardState";
    // 学习卡到期时间
    public static String KEY_STUDY_CARD_END_TIME = "studyCardEndTime";
    // 学习卡类型
    public static String KEY_STUDY_CARD_TYPE = "studyCardType";
    // 使用学习卡引导
    public static String KEY_GUIDE_STUDY_CARD = "guideStudyCard";
    // 升级学习卡引导
    public static String KEY_GUIDE_STUDY_CARD_UPGRADE = "guideStudyCardUpgrade";
    /**
     * Right to remove.
     */
    public static String KEY_RIGHT_TO_REMOVE = "rightToRemove";
    // 学生头像
    public static String KEY_AVATAR = "avatar";
    // 学生头像原图
    public static String KEY_AVATAR_SOURCE = "avatar_source";
    // 学生头像小图
    public static String KEY_AVATAR_SMALL = "avatar_small";
    // 学生头像中图
    public static String KEY_AVATAR_MIDDLE = "avatar_middle";
    // 学生头像大图
    public static String KEY_AVATAR_BIG = "avatar_big";
    // 排序方式
    public static String KEY_SORT_STYLE = "sortStyle";
    // 临时文件名称
    public static String KEY_TEMP_FILE_NAME = "tempFileName";
    // 当前用户待查询的教学班
    public static String KEY_TEACHING_CLASS_BEAN = "teachingClassBean";
    // 设备id
    public static String KEY_DEVICE_ID = "deviceId";
}
