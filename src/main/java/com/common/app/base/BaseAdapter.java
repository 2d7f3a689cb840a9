/*
 * Generic RecyclerView adapter that inflates one data-binding layout per row and binds the item at
 * each position to a single binding variable. onCreateViewHolder stores the binding on the holder,
 * and onBindViewHolder reads it back to set the item.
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

public class BaseAdapter<D> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context context;
    protected List<D> data;

    @LayoutRes
    protected int layoutId;
    protected int variableId;
    protected LayoutInflater inflater;
    
    /**
     * The no-argument form leaves inflater, layoutId and data unset, so a subclass must fill them
     * before any row is created.
     */
    public BaseAdapter() {
    }
    
    public BaseAdapter(Context context, List<D> data, @LayoutRes int layoutId, int variableId) {
        this.context = context;
        this.data = data;
        this.layoutId = layoutId;
        this.variableId = variableId;

        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        //pass the object in the specific layout of BindingData
        D bean = data.get(position);
        holder.getBinding().setVariable(variableId, bean);
        // executePendingBindings applies the value at once, so the row is laid out with its data
        // on this pass rather than a frame later.
        holder.getBinding().executePendingBindings();
    }
    
    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
