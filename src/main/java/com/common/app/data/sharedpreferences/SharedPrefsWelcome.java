/*
 * Lazily created singleton over the private "Welcome" preferences file, holding the first-launch
 * flag and the saved version name. getInstance builds it from BaseApplication's application
 * context on the first call, and both save methods commit synchronously and return whether the
 * write succeeded.
 */
package com.common.app.data.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.app.base.BaseApplication;
import com.common.app.global.SharedPrefsKey;

/**
 * 描述 App欢迎页偏好设置保存管理类
 *
 */
public class SharedPrefsWelcome {

    private static SharedPrefsWelcome instance = null;
    /**
     * Static and set by the constructor.
     */
    private static SharedPreferences preferences = null;
    private static Context context;


    public static synchronized SharedPrefsWelcome getInstance() {
        if (instance == null) {
            instance = new SharedPrefsWelcome(BaseApplication.getInstance().getApplicationContext());
        }
        return instance;
    }

    /**
     * 构造方法，用来初始化preferences
     *
     * @param appContext
     */
    private SharedPrefsWelcome(Context appContext) {
        SharedPrefsWelcome.context = appContext;
        preferences = SharedPrefsWelcome.context.getSharedPreferences("Welcome", Context.MODE_PRIVATE);
    }

    /**
     * 是否首次进入
     * @return 默认为true
     */
	public boolean getIsFirstIn() {
        if (preferences == null || context == null) {
            // Defaults to true, so a fresh install reads as a first entry until
            // saveIsFirstIn(false) is committed.
            return true;
        }
        return preferences.getBoolean(SharedPrefsKey.KEY_IS_FIRST_IN, true);
    }

    /**
     * 保存是否首次进入
     *
     * @param isFirstIn
     * @return 是否保存成功
     */
    public boolean saveIsFirstIn(boolean isFirstIn) {
        return preferences.edit().putBoolean(SharedPrefsKey.KEY_IS_FIRST_IN, isFirstIn).commit();
    }

    /*
     * 保存版本
     */
    public boolean saveVersionName(String versionName){
        return preferences.edit().putString(SharedPrefsKey.KEY_VERSION_NAME,versionName).commit();
    }

    /**
     * 获取版本名字
     * @return
     */
    public String getVersionName(){
        // Returns "" when no version name has been saved yet.
        return preferences.getString(SharedPrefsKey.KEY_VERSION_NAME,"");
    }
}
