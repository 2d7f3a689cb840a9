/*
 * Shows one loading dialog at a time for the whole app. Every overload resolves its text and
 * defaults and then calls the four-argument form. That form closes any dialog still held, inflates
 * the loading layout, shows a new dialog and keeps it in a static field until closeLoadingDialog
 * dismisses it.
 */
package com.common.app.ui.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.common.app.R;
import com.common.app.databinding.LoadingDialogBinding;

/**
 * 加载对话框辅助类.
 */
public class LoadingDialogUtil {

    /**
     * Only the most recent dialog is kept; showing a new one first dismisses the old one.
     */
    private static Dialog dialog;

    public static void showLoadingDialog(Activity activity, @StringRes int resId) {
        showLoadingDialog(activity, activity.getString(resId));
    }

    public static void showLoadingDialog(Activity activity, @StringRes int resId, boolean canceledOnTouchOutside) {
        showLoadingDialog(activity, activity.getString(resId), canceledOnTouchOutside);
    }


    public static void showLoadingDialog(Activity activity, @StringRes int resId, DialogInterface.OnKeyListener listener) {
        showLoadingDialog(activity, activity.getString(resId), listener, true);
    }

    public static void showLoadingDialog(Activity activity, String txt) {
        showLoadingDialog(activity, txt, null, true);
    }

    /**
     * Overloads without the flag pass true for canceledOnTouchOutside.
     */
    public static void showLoadingDialog(Activity activity, String txt, boolean canceledOnTouchOutside) {
        showLoadingDialog(activity, txt, null, canceledOnTouchOutside);
    }

    public static void showLoadingDialog(Activity activity, String txt, DialogInterface.OnKeyListener listener, boolean canceledOnTouchOutside) {
        closeLoadingDialog();
        LoadingDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.loading_dialog, null, false);

        dialog = new Dialog(activity, R.style.AppDialogTheme);
        // The width is two thirds of the display width in pixels, using integer division, for
        // example 1080 * 2 / 3 = 720; the height fills the parent.
        dialog.setContentView(binding.getRoot(), new ViewGroup.LayoutParams(activity.getWindowManager().getDefaultDisplay().getWidth() * 2 / 3, ViewGroup.LayoutParams.MATCH_PARENT));
        binding.tvLoadingText.setText(txt);
        // The custom indeterminate drawable is applied only from API 23 on; older versions keep
        // the drawable from the layout.
        if (Build.VERSION.SDK_INT > 22) {
            binding.progressBar.setIndeterminateDrawable(ContextCompat.getDrawable(activity, R.drawable.loading_22));
        }
        dialog.show();
        // The outside-touch flag is set just after show and applies to the dialog already on
        // screen.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public static void closeLoadingDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
