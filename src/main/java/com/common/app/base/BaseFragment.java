/*
 * Plain Fragment base without data binding. onCreateView inflates getLayoutId into rootView, then
 * calls initParams, initViews, initListeners and loadData in that order before returning the view.
 */
package com.common.app.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 基类extend <br/>

 */
public abstract class BaseFragment extends Fragment {

	protected Activity activity;
	protected View rootView;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(getLayoutId(), container, false);
		initParams();
		initViews(rootView);
		initListeners(rootView);

		// Runs synchronously inside onCreateView, so data is requested each time the view is
		// recreated, not once per fragment.
		loadData();

		return rootView;
	}

	/**
	 * Empty hook; nothing in this class calls it.
	 */
	public void onBadLineView() {
	}

	/**
	 * 设置layout布局
	 * 
	 * @return
	 */
	protected abstract int getLayoutId();

	/**
	 * 初始化布局中layout对象
	 * 
	 * @param contentView
	 */
	protected abstract void initViews(View contentView);

	/**
	 * 如果initView方法中的参数改成全局对象操作那么这个就可以省略了
	 */
	protected abstract void initParams();

	/**
	 * 设置布局中view对象监听
	 * 
	 * @param contentView
	 */
	protected abstract void initListeners(View contentView);

	/**
	 * 这里加载数据的方法在fragment中完成数据的加载
	 */
	protected abstract void loadData();

}
