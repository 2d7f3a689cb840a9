/*
 * Holds a row's view and its data binding; the binding is either passed in with its root or set
 * afterwards, as BaseRecyclerAdapter does.
 */
package com.common.app.base;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {
	private ViewDataBinding binding;

	public BaseViewHolder(View itemView) {
		super(itemView);
	}

	public BaseViewHolder(ViewDataBinding binding) {
		super(binding.getRoot());
		this.binding = binding;
	}

	public ViewDataBinding getBinding() {
		return binding;
	}

	public void setBinding(ViewDataBinding binding) {
		this.binding = binding;
	}

}
