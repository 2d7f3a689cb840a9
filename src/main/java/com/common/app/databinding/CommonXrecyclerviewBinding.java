/*
 * Binds the common_xrecyclerview layout: a LinearLayout root containing a SwipeRefreshLayout and
 * an XRecyclerView, both exposed as public fields. There are no variables, so the dirty flag only
 * records whether a pass is pending, and executeBindings resets it. Callers obtain an instance
 * through inflate, which creates the view tree, or through bind, which wraps an existing tree
 * whose root carries this layout's tag.
 */
package com.common.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.common.app.R;
import com.common.framework.view.recyclerview.XRecyclerView;

public class CommonXrecyclerviewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 and 2 are assigned in the static block, and the constructor reads the fields by
     * those indices, so the two must agree.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final XRecyclerView recyclerview;
    public final SwipeRefreshLayout swipeRefreshLayout;

    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
    }

    public CommonXrecyclerviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, the refresh layout at 1 and the list at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot order follows the id map, not the field order, so the list is slot 2 even though it
        // is declared first.
        this.recyclerview = (XRecyclerView) bindings[2];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
        this.setRootTag(root);
        // Invalidating last leaves hasPendingBindings true until the first pass runs.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Accepts no variables, so every id returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Nothing is bound to views, so the pass only clears the pending bit.
            this.mDirtyFlags = 0L;
        }
    }

    public static CommonXrecyclerviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CommonXrecyclerviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CommonXrecyclerviewBinding) DataBindingUtil.inflate(inflater, com.l.lottery.R.layout.common_xrecyclerview, root, attachToRoot, bindingComponent);
    }

    public static CommonXrecyclerviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CommonXrecyclerviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and relies on bind for the tag check.
        return bind(inflater.inflate(com.l.lottery.R.layout.common_xrecyclerview, null, false), bindingComponent);
    }

    public static CommonXrecyclerviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CommonXrecyclerviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or absent root tag throws a RuntimeException showing the tag that was
        // found.
        if (!"layout/common_xrecyclerview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new CommonXrecyclerviewBinding(bindingComponent, view);
        }
    }
}
