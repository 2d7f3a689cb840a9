/*
 * A concrete list popup that uses the popup_window_recycler_view layout and, once the base class
 * has wired the list, hides the triangle view in that layout.
 */
package com.common.app.ui.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.common.app.R;
import com.common.app.base.IPopupWindowListener;
import com.common.app.databinding.PopupWindowRecyclerViewBinding;
import com.common.app.ui.adapter.RAdapterFilter;

public class PopupWindowRecyclerView extends BasePopupWindowRecyclerView<PopupWindowRecyclerViewBinding> {

    public PopupWindowRecyclerView(Context context, RAdapterFilter adapter, IPopupWindowListener.RecyclerViewItemListener listener) {
        super(context, adapter, listener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_window_recycler_view;
    }

    @Override
    public BaseAdapter getAdapter() {
        return null;
    }

    @Override
    protected void initViews(View view) {
        // Base setup runs first, so the list, its tap handling and its animation exist before the
        // triangle is hidden.
        super.initViews(view);
        //隐藏三角
        getContentViewBinding().trivTriangleview.setVisibility(View.GONE);
    }
}
