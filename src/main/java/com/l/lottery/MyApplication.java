/*
 * Sets up process-wide state when the app starts. initApp stores the singleton, copies the build's
 * app type and client id into inherited fields, builds a version label from the app type and
 * version name, and starts Bugly. Bugly gets its app id from manifest meta-data and uses "unknow"
 * when no channel is found. getInstance returns null until initApp has run.
 */
package com.l.lottery;

import android.content.Context;
import android.text.TextUtils;

import com.common.app.base.BaseApplication;
import com.common.framework.util.AppUtil;
import com.l.lottery.data.cache.ItemListCacheManager;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;

public class MyApplication extends BaseApplication {

    private static MyApplication instance;
    public static synchronized MyApplication getInstance() {
        return instance;
    }

    @Override
    protected void initApp() {
        instance = this;
        APP_TYPE_VALUE = BuildConfig.APP_TYPE;
        CLIENT_TYPE = BuildConfig.CLIENT_ID;
        VERSION_NAME = APP_TYPE_VALUE + "_" + getAppVersionName();
        initBugly();

        // getData's return value is dropped here; the call is made only so initData runs when the
        // cache is expired.
        if (AppUtil.isMainProcess(appContext)) {
            //缓存 itemlist
            ItemListCacheManager.getInstance().getData();
        }
    }

    private void initBugly() {
        Context context = getApplicationContext();
        String appId = AppUtil.getMetaDataValue(context, "BUGLY_APP_ID");
        String channel = getApplicationChannel();
        if (TextUtils.isEmpty(channel)) {
            channel = "unknow";
        }
        BuglyStrategy strategy = new BuglyStrategy();
        strategy.setAppChannel(channel);
        final boolean isDebug = BuildConfig.DEBUG;
        Bugly.init(context, appId, isDebug, strategy);
    }

}
