/*
 * DialogFragment base that builds its dialog from the same base_view layout as the activity and
 * fragment bases. The content layout goes into rlContainer, an optional topbar into flTitle, and
 * the network-error overlay is wired to retry. onCreateDialog hands off to createDialog, which
 * inflates the bindings and creates the Dialog with getDialogStyle. It then calls the
 * setOrientation hook, sets the content with getDialogLayoutParams, and runs initEmptyTip and
 * initViews before showing the dialog. Subclasses tune it by overriding those hooks and
 * getTopbarLayoutId; the overlay-switching show methods do nothing here.
 */
package com.common.app.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.app.R;
import com.common.app.databinding.BaseViewBinding;
import com.common.app.ui.util.LoadingDialogUtil;
import com.common.framework.util.AspLog;

/**
 * 基于databinding的实现框架,并且同步于activity,fragment; 自动加载关于base view的绑定
 */
public abstract class BaseDataBindingDialogFragment<VDB extends ViewDataBinding> extends DialogFragmentExt implements IBaseViewShow {
    protected Activity activity;
    protected Dialog dialog;

    /**
     * 内容view绑定对象
     */
    private VDB contentViewBinding;// 内容view的绑定对象
    /**
     * topbar view绑定对象
     */
    private ViewDataBinding topbarViewBinding;

    private BaseViewBinding rootViewBinding;// base view的绑定对象

    /** 如果emptyeTip属性为空,那么就直接显示默认逻辑的提示信息; 否则可以自己单独设置 */
    protected String emptyTip;

    protected boolean topbarEnabled = true;// topbar功能标识,默认就是开启绑定的,如果子类不需要绑定或者开启,那么把这个变为flase就行,可以通过getTopbarViewBinding方法区别是否实现绑定的操作

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return createDialog(savedInstanceState);
    }

    public Dialog createDialog(Bundle savedInstanceState) {
        activity = getActivity();

        LayoutInflater layoutInflater = activity.getLayoutInflater();
        // 指定使用根布局文件:R.layout.base_view,所有的数据绑定地方就可以为:rootBinding
        rootViewBinding = DataBindingUtil.inflate(layoutInflater, R.layout.base_view, null, false);

        // 加载具体逻辑界面,并且添加到基类view中的content view中
        contentViewBinding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), rootViewBinding.rlContainer, true);

        // 如果指定了topbar view的layout id,那么就会前后一块生成
        if (getTopbarLayoutId() > 0 && topbarEnabled)
            topbarViewBinding = DataBindingUtil.inflate(layoutInflater, getTopbarLayoutId(), rootViewBinding.flTitle, true);

        View root = rootViewBinding.getRoot();
        dialog = new Dialog(activity, getDialogStyle());
        // Called after the Dialog exists but before its content is set, so an override can already
        // use activity and dialog.
        setOrientation();
        dialog.setContentView(root, getDialogLayoutParams());

        rootViewBinding.llNetworkError.llNetworkInvalid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry();// 默认重试的方法实现,是直接加载数据
            }
        });

        initEmptyTip();
        // Receives the base_view root, not the content layout's root that getRootView returns.
        initViews(root);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Every ACTION_DOWN key event dismisses the dialog: back with no repeat takes the first
        // branch and any other key-down takes the second, while ACTION_UP events do nothing.
        // Returning true consumes every key, so none reaches the dialog's default handling.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                AspLog.v("BaseDataBindingDialogFragment", "dialog,code=" + keyCode + ",count=" + event.getRepeatCount() + ",action=" + event.getAction());
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN) {// 按返回键的时候才会回调的监听
                    dialog.dismiss();
                } else {// 但是按home键的就不会回调了,下面的代码是来解决这个问题
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {// 按home键会执行两次,一次弹起,一次按下;所以这里需要过滤
                        dialog.dismiss();
                    }
                }
                return true;
            }
        });

        dialog.show();
        return dialog;
    }

    public VDB getContentViewBinding() {
        return contentViewBinding;
    }

    /**
     * 获取到内容view
     * 
     * @return
     */
    public View getRootView() {
        return contentViewBinding.getRoot();
    }

    /**
     * 获取到dialog的样式id,这样默认走的是系统的dialog样式实现,需要重写就重写下
     */
    public int getDialogStyle() {
        return R.style.AppDialogTheme;
    }

    /**
     * 给子类设置方向的操作, activity.setRequestedOrientation
     */
    public void setOrientation() {
    }

    /**
     * dialog大小的参数设置
     * 
     * @return
     */
    public ViewGroup.LayoutParams getDialogLayoutParams() {
        // The width is the full display width in pixels, for example 1080 on a 1080-pixel-wide
        // screen, and the height wraps the content.
        DisplayMetrics display = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(display);
        return new ViewGroup.LayoutParams(display.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** 默认topbar layout id为0,如果需要添加topbar,那么重写这个方法 */
    protected int getTopbarLayoutId() {
        // 0 fails the greater-than-zero check in createDialog, so by default no topbar is
        // inflated.
        return 0;
    }

    /**
     * 重试加载数据的方法,默认实现加载数据重试;交给子类重写实现即可
     */
    protected void retry() {
        loadData();
    }

    protected void initEmptyTip() {
        if (TextUtils.isEmpty(emptyTip))
            emptyTip = getResources().getString(R.string.no_data);
        rootViewBinding.setEmptyTip(emptyTip);
    }

    /**
     * 布局文件id,具体界面的layout id
     * 
     * @return
     */
    protected abstract int getLayoutId();

    /**
     * 初始化逻辑界面中的对象
     * 
     * @param contentView
     */
    protected abstract void initViews(View contentView);

    /**
     * 加载数据操作
     */
    protected abstract void loadData();

    public void showLoadingView(int message) {
        // Uses the host activity as context, so it must run after createDialog has set activity.
        LoadingDialogUtil.showLoadingDialog(activity, message);
    }

    @Override
    public void showLoadingView(String message) {
        LoadingDialogUtil.showLoadingDialog(activity, message);
    }

    /**
     * This method and the next two are empty here, so the base_view overlays are never switched
     * unless a subclass overrides them.
     */
    @Override
    public void showErrorView() {
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void showContentView() {
    }

    @Override
    public void closeLoadingView() {
        LoadingDialogUtil.closeLoadingDialog();
    }

}
