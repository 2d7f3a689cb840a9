package com.common.app.global;

/**
 * Description：全局广播使用到的action name
 */

public class GlobalBroadcastActionName
{
    // ---------------- 各个模块的广播定义在下面 ------------------ //

    /*
     * 活动模块相关广播
     */
    // 活动通知activity activity数据更新广播
    public static final String ACTIVITY_NOTICE_ACTIVITY_REFRESH = "com.planet.common.notice_activity_refresh";
    // 活动fragment 数据更新广播
    public static final String ACTIVITY_NOTICE_FRAGMENT_REFRESH = "com.planet.common.activity_notice_fragment_refresh";
    // fragment通知activity 数据更新广播
    public static final String FRAGMENT_NOTICE_ACTIVITY_REFRESH = "com.planet.common.fragment_notice_activity_refresh";

    // 首页更新广告
    public static final String GET_ADVERT_LIST_SUCCESS = "com.planet.common.get_advert_list_success";
}
