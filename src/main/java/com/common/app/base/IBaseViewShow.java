package com.common.app.base;

/**
 * 关于view的一些操作
 */
public interface IBaseViewShow {
    /**
     * 显示加载的进度条对话框
     * @param message
     */
    public void showLoadingView(String message);

    /**
     * 显示有异常的view
     */
    public void showErrorView();

    /**
     * 显示空view
     */
    public void showEmptyView();

    /**
     * 显示实际的内容view
     */
    public void showContentView();

    /**
     * 关闭加载的进度条对话框
     */
    public void closeLoadingView();
}
