/*
 * Shows short toasts from a string or a string resource id. The context is either the application
 * instance from BaseApplication or a given Activity.
 */
package com.common.framework.util;

import android.app.Activity;
import android.widget.Toast;

import com.common.app.base.BaseApplication;

public class ToastUtil {


    /**
     * 提示文本消息； 提示消息
     */
    public static void toast(String text) {
        Toast toast = Toast.makeText(BaseApplication.getInstance(), text,
                Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 提示文本消息； 提示消息
     */
    public static void toast(int id) {
        Toast toast = Toast.makeText(BaseApplication.getInstance(), BaseApplication.getInstance().getResources().getString(id),
                Toast.LENGTH_SHORT);
        toast.show();
    }
    /**
     * 提示文本消息； 提示消息
     */
    public static void toast(Activity activity, String text) {
        Toast toast = Toast.makeText(activity, text,
                Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 提示文本消息； 提示消息
     */
    public static void toast(Activity activity, int id) {
        // The text is resolved from the application's resources even when an Activity is given.
        // Only the toast's context differs.
        Toast toast = Toast.makeText(activity, BaseApplication.getInstance().getResources().getString(id),
                Toast.LENGTH_SHORT);
        toast.show();
    }
}
