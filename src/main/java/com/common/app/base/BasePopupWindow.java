/*
 * Popup base that inflates a bound layout and wraps its root in a focusable, full-width
 * PopupWindow shown below an anchor view, passing dismissal to the listener given at construction.
 * The two-argument constructor calls getLayoutId, initPopupWindow and then initViews, so all three
 * run before any subclass constructor body.
 */
package com.common.app.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.common.app.R;

public abstract class BasePopupWindow<VDB extends ViewDataBinding> implements IYsPopupWindow{
	protected PopupWindow popupWindow;
	protected Context context;
	protected VDB contentViewBinding;
	protected PopupWindow.OnDismissListener dismissListener;

	/**
	 * Leaves context, binding and popupWindow null; only the other constructor builds them.
	 */
	public BasePopupWindow() {

	};

	public BasePopupWindow(Context context, PopupWindow.OnDismissListener dismissListener) {
		this.context = context;
		
		// getLayoutId runs inside the superclass constructor, before subclass fields are
		// initialized, so it must not depend on them.
		contentViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false);
        
		this.dismissListener = dismissListener;
		initPopupWindow();
		initViews(contentViewBinding.getRoot());
	}

	protected abstract void initViews(View contentView);

	protected abstract int getLayoutId();

	/**
	 * 初始化 PopupWindow
	 */
	protected void initPopupWindow() {
		// 声明 PopupWindow 并设置自定义布局
		popupWindow = new PopupWindow( contentViewBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

		popupWindow.setAnimationStyle(R.style.YsPopupWindowAnim);
		// 设置 PopupWindow 属性
		popupWindow.setFocusable(true);// 设置是否获取焦点
		popupWindow.setTouchable(true);// 设置是否 可触摸(注意！！此属性不能设为false,否则pop将无法捕获任何触摸事件)
		popupWindow.setOutsideTouchable(true);// 设置是否可触摸到外围(设为true，点击pop会消失，注意背景不能为空！)
		popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));// 设置背景(只有这样才能使点击外部关闭pop，否则就无效)

		// 设置宽高
		setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		// 注册事件
		popupWindow.setOnDismissListener(dismissListener);

	}

	@Override
	public void show(View showContent){
		// Shows below the anchor at the MATCH_PARENT width and WRAP_CONTENT height set through
		// setSize.
		popupWindow.showAsDropDown(showContent);
	}
	
	protected void setSize(int width, int height) {
		popupWindow.setWidth(width);
		popupWindow.setHeight(height);
	}

	public VDB getContentViewBinding() {
		return contentViewBinding;
	}

}
