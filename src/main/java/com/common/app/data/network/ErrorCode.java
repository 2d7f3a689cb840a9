/*
 * Holds the server error codes as String constants, grouped loosely by area, with dashed banner
 * comments marking the coupon, work and exam groups. The values are kept as strings, so leading
 * zeros such as "001" survive and codes of different lengths (three to six digits) sit side by
 * side. A code held in a runtime String must be compared to these with equals, since == only
 * matches the same instance. Some similar names carry different values, for example
 * EC_COUPON_NOT_EXIST "3339" and EC_COUPONS_NOT_EXISTED "2446", so a check must name the exact
 * constant it expects.
 */
package com.common.app.data.network;

/**
 * 描述 错误码列表
 *
 */
public class ErrorCode {

    /**
     * 通用请求错误提示
     */
    public static final String EC_NETWORK_ERROR = "001";

    /**
     * 单点登录
     */
    public static final String EC_SINGLE_LOGIN = "009";

    /**
     * 会话无效
     */
    public static final String EC_SESSION_INVALID = "111";

    /**
     * 用户不存在
     */
    public static final String EC_LOGINID_NO_EXIST = "2212";

    /**
     * 密码错误
     */
    public static final String EC_PASSWORD_WRONG = "2218";

    /**
     * 绑定错误
     */
    public static final String EC_REPEAT_BIND = "2263";

    /**
     * 验证码错误
     */
    public static final String EC_VALIDATE_CODE_ERROR_TWO = "2264";

    /**
     * 手机号码格式不正确
     */
    public static final String EC_MOBILE_FORMAT = "3300";

    /**
     * 验证码不正确
     */
    public static final String EC_SMS_CODE_INVALID = "3303";

    /**
     * loginId已存在
     */
    public static final String EC_LOGINID_EXIST = "3304";

    /**
     * loginId不存在
     */
    public static final String EC_LOGINID_NOT_EXIST = "3307";

    /**
     * 错误日志
     */
    public static final String EC_MAINPAGEERROR1 = "3320";
    /**
     * Has no Javadoc of its own: the 错误日志 comment above attaches only to EC_MAINPAGEERROR1, so
     * code that treats these three main-page codes alike must list each one, because "3320",
     * "3323" and "3324" are not contiguous.
     */
    public static final String EC_MAINPAGEERROR2 = "3323";
    /**
     * Third of the main-page codes; it is a separate value from "3323", and an equals check
     * against one never matches the other.
     */
    public static final String EC_MAINPAGEERROR3 = "3324";

    /**
     *  学校或机构未通过审核/未加入任何机构
     */
    public static final String EC_USER_NOT_IN_ORGAN = "2416";

    /**
     * 学校名称已经存在学校中
     */
    public static final String EC_SCHOOL_EXIST = "2406";

    /**
     * 课程名称已经存在班级中
     */
    public static final String EC_CLASS_NAME_EXIST = "2422";

    /**
     * 绑定ID已经绑定过
     */
    public static final String EC_ID_BINDED = "3348";

    /**
     * 发送验证码频繁
     */
    public static final String EC_SMS_FREQUENTLY = "2122";

    /**
     * 验证码数量限制
     */
    public static final String EC_SMS_NUM_LIMIT = "2123";

    /**
     * 发送验证码失败
     */
    public static final String EC_SMS_SEND_FAILED = "2119";

    /**
     * 订单ID不存在
     */
    public static final String EC_ORDERID_NOT_EXIST = "3328";

    /**
     * 下单失败
     */
    public static final String EC_PAY_CREATE_FAILURE = "3329";
    /**
     * Shares no comment with EC_PAY_CREATE_FAILURE just above it, yet holds its own value "3330",
     * so handling written for "3329" does not catch this code unless it is tested separately.
     */
    public static final String EC_PAY_CREATE_REFRESH = "3330";

    /**
     * 支付宝下单失败
     */
    public static final String EC_ALIPAY_TRADE_FAILURE = "3331";

    /**
     * 0元订单下单失败
     */
    public static final String EC_FREE_ORDER_TRADE_FAILURE = "3332";

    /**
     * 支付宝支付验证失败
     */
    public static final String EC_ALIPAY_VERIFY_FAILURE = "3333";

    /**
     * 支付方式不匹配
     */
    public static final String EC_PAY_WAY_ERR = "3334";

    /**
     * 订单已经支付
     */
    public static final String EC_ORDER_ALREADY_PAY = "3335";

    /**
     * 课程项ID已经支付
     */
    public static final String EC_ITEMID_ALREADY_PAY = "3336";

    /**
     * 创建订单失败
     */
    public static final String EC_CREATE_ORDER_FAILURE = "3337";

    /**
     * 优惠券支付失败
     */
    public static final String EC_COUPON_PAY_FAILURE = "3338";

    /**
     * 优惠券不存在
     */
    public static final String EC_COUPON_NOT_EXIST = "3339";

    /**
     * 优惠券已失效
     */
    public static final String EC_COUPON_WRONG = "3340";

    /**
     * 验证码错误
     */
    public static final String EC_VALIDATE_CODE_ERROR = "3312";

    /**
     * 邀请码错误
     */
    public static final String EC_SCHOOL_INVITE_CODE_ERROR = "3313";

    /**
     * 邀请码无效
     */
    public static final String EC_SCHOOL_INVITE_CODE_INVALID = "2428";
    /**
     * 已经加入
     */
    public static final String EC_SCHOOL_STUDENT_HAS_JOIN = "2430";

    /*----------------------------优惠券相关ERROR CODE-----------------------------*/
    /**
     * 优惠券不存在
     */
    public static final String EC_COUPONS_NOT_EXISTED = "2446";

    /**
     * 优惠券状态有误
     */
    public static final String EC_COUPONS_STATE_ERROR = "2448";

    /**
     * 优惠券已经过期
     */
    public static final String EC_COUPONS_EXPIRED = "2449";

    /**
     * 优惠券已被使用
     */
    public static final String EC_COUPONS_ALREADY_USED = "2450";

    /**
     * 优惠券不允许提交支付参数
     */
    public static final String EC_COUPONS_NOT_ALLOW_PAY = "2451";

    /**
     * 优惠券不允许提交
     */
    public static final String EC_COUPONS_NOT_ALLOW_USE = "2452";

    /**
     * 订单不允许使用优惠券
     */
    public static final String EC_ORDER_NOT_ALLOW_USE_COUPONS = "2457";

    /**
     * 优惠券类型不符合
     */
    public static final String EC_COUPONS_TYPE_NOT_CONFORM = "2459";
    /**
     * 优惠码已兑换
     */
    public static final String EC_COUPON_ALREADY_EXCHANGED = "2460";
    /*------------------------------work-------------------------------*/
    /**
     * 作业状态有误
     */
    public static final String EC_JOB_STATE_ERROR = "2436";

    /**
     * 创建尚未完整
     */
    public static final String EC_CREATE_PAPER_FAILURE = "2614";
    /**
     * 答案已提交
     */
    public static final String EC_ANSWER_HAS_SUBMIT = "2606";
    /**
     * 重复提交答案
     */
    public static final String EC_ANSWER_SUBMIT_REPEAT = "2607";
    /**
     * 创建套题达到上限，不能再创建
     */
    public static final String EC_PAPER_LIMIT = "2619";

    /**
     * 没有弱项数据
     */
    public static final String EC_NOT_WEAK_DATA = "2622";

    /*------------------------------exam-------------------------------*/
    /**
     * 答题卡已提交
     */
    public static final String EC_EXAM_ANSWER_CARD_SUBMITED = "11003";

    /**
     * 作业已经结束
     */
    public static final String EC_EXAM_JOB_END = "102040";

}
