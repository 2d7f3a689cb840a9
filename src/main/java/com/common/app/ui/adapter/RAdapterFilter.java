/*
 * Abstract recycler adapter for single-choice filter lists. Each row uses the fixed
 * adapter_simple_list_item layout and gets its isChosed flag and info text through data binding.
 * Subclasses supply each row's text via getFilterString, and setSelectedPosition moves the
 * highlight and redraws every row.
 */
package com.common.app.ui.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;

import com.common.app.BR;
import com.common.app.R;
import com.common.app.base.BaseRecyclerAdapter;
import com.common.app.base.BaseViewHolder;

import java.util.List;

public abstract class RAdapterFilter<D> extends BaseRecyclerAdapter<D> {

    /**
     * Starts at 0, so the first row shows as chosen until setSelectedPosition is called.
     */
    protected int selectedPosition;

    public RAdapterFilter(Context context, List<D> dataList) {
        this.context = context;
        this.layoutId = R.layout.adapter_simple_list_item;
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder,
                                 int position) {
        ViewDataBinding dataBinding = holder.getBinding();
        dataBinding.setVariable(BR.isChosed, position == selectedPosition);
        dataBinding.setVariable(BR.info, getFilterString(position));
        holder.getBinding().executePendingBindings();
    }

    public abstract String getFilterString(int position);

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
