package com.common.app.base;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

/**
 * Callback interfaces for custom dialogs; each callback receives the Dialog it came from, so the
 * implementer can dismiss it.
 */
public interface IDialogListener {
	/**
	 * 两个按钮的点击监听
	 */
	interface TwoButtonListener {
		/** 左边按钮点击回调方法 */
		void clickLeft(Dialog dialog);

		/** 右边按钮点击回调方法 */
		void clickRight(Dialog dialog);
	}

	/**
	 * 一个按钮的点击监听</br>
	 * 实际上也可以去调用另外一个接口的clickRight方法,那样就不需要添加这个接口
	 */
	interface OneButtonListener {
		/** 点击回调方法 */
		void onClick(Dialog dialog, String inputText);
	}

	/**
	 *监听的是一个listview,并且左右两个显示都是textview 
	 */
	interface ListViewItemListener {
		/**
		 * 点击回调
		 * 
		 * @param dialog
		 * @param view
		 *            被点击的view视图对象
		 * @param position
		 *            被点击的位置
		 * @param id
		 *            被点击的item id
		 */
		void onItemClick(Dialog dialog, AdapterView<?> parent, View view, int position, long id);
	}

	
	/**
	 * 监听一个itemview(多整体),左右两个editextview(多个输入框)
	 */
	interface EditTextClickListener {
		/**
		 * 点击回调
		 * 
		 * @param dialog
		 * @param containerView
		 *            被点击的view容器没有复用,每个存在一个
		 * @param contents
		 *            多个edittext的输入当前textT
		 */
		void onClickCallback(Dialog dialog, View containerView,String contents);
	}

}
