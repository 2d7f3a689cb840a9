/*
 * Binds the popup_window_recycler_view layout: a LinearLayout root with a TriangleView and a
 * RecyclerView of choices, both exposed to callers. The layout binds no variables, so invalidation
 * and executeBindings only set and clear a single pending bit. Instances are built through
 * inflate, which creates the views, or bind, which accepts an existing tree only if its root
 * carries this layout's tag.
 */
package com.common.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.common.app.R;
import com.common.framework.view.customview.TriangleView;

public class PopupWindowRecyclerViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the triangle to slot 1 and the list to slot 2; the constructor reads the same indices.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final RecyclerView rvChoices;
    public final TriangleView trivTriangleview;

    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.triv_triangleview, 1);
        sViewsWithIds.put(com.l.lottery.R.id.rv_choices, 2);
    }

    public PopupWindowRecyclerViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, then the triangle and the list through the id map.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The list sits in slot 2 and the triangle in slot 1, matching the map rather than field
        // order.
        this.rvChoices = (RecyclerView) bindings[2];
        this.trivTriangleview = (TriangleView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to the one pending bit, whatever was set before.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are handled, so every call returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clears the pending bit; there are no view updates to perform.
            this.mDirtyFlags = 0L;
        }
    }

    public static PopupWindowRecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PopupWindowRecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PopupWindowRecyclerViewBinding) DataBindingUtil.inflate(inflater, com.l.lottery.R.layout.popup_window_recycler_view, root, attachToRoot, bindingComponent);
    }

    public static PopupWindowRecyclerViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PopupWindowRecyclerViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates the root tag through bind.
        return bind(inflater.inflate(com.l.lottery.R.layout.popup_window_recycler_view, null, false), bindingComponent);
    }

    public static PopupWindowRecyclerViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PopupWindowRecyclerViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A wrong or missing tag on the root makes bind throw a RuntimeException that includes the
        // tag found.
        if (!"layout/popup_window_recycler_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new PopupWindowRecyclerViewBinding(bindingComponent, view);
        }
    }
}
