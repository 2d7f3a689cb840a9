/*
 * List activity base holding an adapter and an item list. Its observer switches between the empty
 * view and the content view whenever the adapter reports a full change, then calls onDataChanged.
 */
package com.common.app.base;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBindingRecyclerViewActivity<D, VDB extends ViewDataBinding> extends BaseDataBindingActivity<VDB> {

    protected RecyclerView.Adapter adapter;
    protected List<D> items = new ArrayList<D>();

    @Override
    protected void onDestroy() {
        // adapter must be non-null by the time the activity is destroyed; registering dataObserver
        // on it is left to subclasses.
        adapter.unregisterAdapterDataObserver(dataObserver);
        super.onDestroy();
    }

    RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {

		public void onChanged() {
			super.onChanged();
			if (adapter.getItemCount() == 0)
				showEmptyView();
			else
				showContentView();

			onDataChanged();
		}
    };

    protected void onDataChanged() {
        
    }
    
    public abstract void itemClick(RecyclerView.ViewHolder holder, int position);
    
    public abstract void itemLongClick(RecyclerView.ViewHolder holder, int position);

}
