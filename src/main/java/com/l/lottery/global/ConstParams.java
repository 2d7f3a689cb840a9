/*
 * Holds shared string and int codes: box colour codes, notice type ids passed to the news list
 * request, payment state and payment way codes, and the service contact number used to build the
 * chat link. The box codes and the notice ids are distinct from one another.
 */
package com.l.lottery.global;

public class ConstParams {

    /**
     * 红包颜色
     */
    public static final String RED_BOX = "4";

    /**
     * 绿色红包
     */
    public static final String GREEN_BOX = "2";

    /**
     * 蓝色红包
     */
    public static final String BLUE_BOX = "3";


    /**
     * 公告：注册
     */
    public static final int NEWS_TYPE_REG = 0;
    /**
     * 公告：滚动
     */
    public static final int NEWS_TYPE_ROLL = 1;
    /**
     * 公告：游戏规则
     */
    public static final int NEWS_TYPE_RULE = 2;

    /**
     * 公告：客户服务
     */
    public static final int NEWS_TYPE_SERVICE = 3;

    /**
     * 支付状态：未支付
     */
    public static final String PAY_STATE_NOT = "n";


    /**
     * 支付状态：已支付
     */
    public static final String PAY_STATE_PAYED = "p";

    /**
     * 支付方式：Ali
     */
    public static final String PAY_WAY_ALI = "z";

    /**
     * 支付方式：Weixin
     */
    public static final String PAY_WAY_WEIXIN = "w";


    /**
     * CustomerServiceActivity inserts this value into its chat URI with String.format.
     */
    public static final String KEFU_QQ = "123456789";

}
