/*
 * Single-layout RecyclerView adapter: each row inflates layoutId through data binding, and each
 * bind stores that row's item into binding variable variableId.
 */
package com.common.app.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * 通用的recycleradapter 
 * 1、如果对应的每个view没有什么特殊的view或者逻辑,那么就直接使用这个adapter
 * 2、如果每个view可能要设置要有一些父控件或者viewstub类似viewstub的惰性加载需求,那么还是需要单独写个adapter并extend这里(重写onCreateViewHolder和onBindViewHolder即可)
 *
 */
public  class BaseRecyclerAdapter<D> extends RecyclerView.Adapter<BaseViewHolder>{

	protected Context context;
	/**
	 * Held by reference, not copied; callers that change this list must notify the adapter
	 * themselves.
	 */
	protected List<D> dataList;
	protected LayoutInflater inflater;
	@LayoutRes
	protected int layoutId;
	protected int variableId;// 数据绑定的数据属性id

	/**
	 * Leaves inflater null, so a subclass using this constructor must set it or override
	 * onCreateViewHolder.
	 */
	public BaseRecyclerAdapter(){}	
	public BaseRecyclerAdapter(Context context, List<D> dataList, @LayoutRes int layoutId, int variableId) {
		this.context = context;
		this.dataList = dataList;
		this.layoutId = layoutId;
		this.variableId = variableId;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// 设置每个holder中的layout布局文件
		ViewDataBinding itemBinding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
		BaseViewHolder holder = new BaseViewHolder(itemBinding.getRoot());
		holder.setBinding(itemBinding);
		return holder;
	}

	@Override
	public void onBindViewHolder(BaseViewHolder holder, int position) {
		D d = dataList.get(position);
		holder.getBinding().setVariable(variableId, d);
		// Applies the bindings now instead of on the next frame, so a recycled row does not
		// briefly show its previous item.
		holder.getBinding().executePendingBindings();
	}

	@Override
	public int getItemCount() {
		return dataList == null ? 0 : dataList.size();
	}

}
