/*
 * Binds the common_recyclerview layout: a LinearLayout root holding a RecyclerView, which is
 * exposed as a public field for callers to configure. No variables are bound, so the dirty-flag
 * cycle of invalidateAll, hasPendingBindings and executeBindings only sets and clears one bit. The
 * static factories either inflate the layout or wrap an already inflated view after checking its
 * root tag.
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

public class CommonRecyclerviewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled in the static block below. The RecyclerView has an id but no binding expression, so
     * it is found through this map.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final RecyclerView recyclerView;

    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public CommonRecyclerviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the RecyclerView at 1, placed there through the id map.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root after mapping; setRootTag then attaches the binding to
        // the view.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit marks the whole binding as pending, and the requested pass clears it.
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
        // Every id returns false; nothing is stored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Only resets the flag, since no view in this layout depends on a variable.
            this.mDirtyFlags = 0L;
        }
    }

    public static CommonRecyclerviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CommonRecyclerviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this class for it; the cast relies on the
        // layout mapping to this binding.
        return (CommonRecyclerviewBinding) DataBindingUtil.inflate(inflater, R.layout.common_recyclerview, root, attachToRoot, bindingComponent);
    }

    public static CommonRecyclerviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CommonRecyclerviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.common_recyclerview, null, false), bindingComponent);
    }

    public static CommonRecyclerviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CommonRecyclerviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects, with a RuntimeException, any root whose tag is not this layout's, including a
        // null tag.
        if (!"layout/common_recyclerview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new CommonRecyclerviewBinding(bindingComponent, view);
        }
    }
}
