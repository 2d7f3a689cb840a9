/*
 * Builds a popup that holds a selectable list. The three-argument constructor stores the context,
 * adapter and listener, inflates the subclass layout and prepares a dismiss callback, then sets up
 * the popup and its list views in that order. Tapping a row marks it selected in the adapter,
 * reports it to the listener and closes the popup. Subclasses supply the layout and may replace
 * the layout manager.
 */
package com.common.app.ui.popupwindow;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.common.app.R;
import com.common.app.base.BasePopupWindow;
import com.common.app.base.IPopupWindowListener;
import com.common.app.ui.adapter.RAdapterFilter;
import com.common.framework.view.recyclerview.OnRecyclerItemClickListener;

/**
 * 一个包含RecyclerView的PopupWindow
 **/
public abstract class BasePopupWindowRecyclerView<VDB extends ViewDataBinding> extends BasePopupWindow<VDB> {

    public static final String TAG = "BasePopupWindowRecyclerView";

    protected RAdapterFilter adapter;

    protected IPopupWindowListener.RecyclerViewItemListener itemListener;

    public BasePopupWindowRecyclerView() {
    }

    /**
     * The fields are assigned before inflating because getLayoutId, setupLayoutManager and
     * initViews read context and adapter; initViews runs last so that it gets the inflated root.
     */
    public BasePopupWindowRecyclerView(Context context, RAdapterFilter adapter, IPopupWindowListener.RecyclerViewItemListener listener) {
        this.context = context;
        this.adapter = adapter;
        this.itemListener = listener;

        contentViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false);

        // Null-checks itemListener, so a popup built without a listener closes quietly.
        dismissListener = new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (itemListener != null) {
                    itemListener.onDismiss();
                }
            }
        };

        initPopupWindow();
        initViews(contentViewBinding.getRoot());
    }

    @Override
    protected void initViews(View view) {
        // The inflated layout must contain a RecyclerView with id rv_choices, or the cast and the
        // calls below fail.
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_choices);
        setupLayoutManager(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
                // The selection is stored first, so the adapter already reflects the choice when
                // the listener runs and before the popup closes.
                adapter.setSelectedPosition(position);
                if (itemListener != null) {
                    itemListener.onItemClick(vh, position);
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh, int position) {
            }
        });

        view.setAnimation(AnimationUtils.loadAnimation(context, R.anim.alpha_fast));
    }

    /**
     * The default is a vertical list; subclasses override this to use another manager.
     */
    protected void setupLayoutManager(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void setSize(int width, int height) {
        // Both arguments are ignored, so the popup always sizes itself to its content.
        super.setSize(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }
}
