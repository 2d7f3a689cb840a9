/*
 * Fragment list base whose observer toggles the empty and content views on each full adapter
 * change, with no onDataChanged hook.
 */
package com.common.app.base;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBindingRecyclerViewFragment<D, VDB extends ViewDataBinding> extends BaseDataBindingFragment<VDB> {

    protected RecyclerView.Adapter adapter;
    protected List<D> items = new ArrayList<D>();

    @Override
    public void onDestroyView() {

        // Unregistered when the view is destroyed, so adapter must be set by then; subclasses
        // register dataObserver themselves.
        adapter.unregisterAdapterDataObserver(dataObserver);
        super.onDestroyView();
    }

    RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            // Only onChanged is handled, so item-range notifications such as notifyItemInserted do
            // not toggle the views.
            if (adapter.getItemCount() == 0)
                showEmptyView();
            else
                showContentView();
        }
    };

    public abstract void itemClick(RecyclerView.ViewHolder holder, int position);

    public abstract void itemLongClick(RecyclerView.ViewHolder holder, int position);
}
