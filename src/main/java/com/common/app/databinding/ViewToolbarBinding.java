/*
 * Binds the view_toolbar layout, a LinearLayout root holding a ToolBarTop, and exposes that
 * ToolBarTop to callers. The layout declares no variables, so setVariable always returns false and
 * executeBindings only clears the dirty bits. Instances come from the static inflate overloads or
 * from bind on an already inflated view whose root carries the expected tag.
 */
package com.common.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.common.app.R;
import com.common.app.ui.bar.ToolBarTop;

public class ViewToolbarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The ToolBarTop goes to slot 1; the LinearLayout root takes slot 0 and is not in this
        // map.
        sViewsWithIds.put(R.id.toolbar_top, 1);
    }

    public final ToolBarTop toolbarTop;
    /**
     * -1 marks every bit pending for a new instance; invalidateAll in the constructor narrows it
     * to 0x1.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public ViewToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 for the root layout and 1 for the toolbar.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is reset to null once the root has been read.
        this.rootLayout.setTag(null);
        this.toolbarTop = (ToolBarTop) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no declared variables, every id is reported as unhandled.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // There is nothing to write, so clearing the flags is the whole pass; after it,
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    public static ViewToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ViewToolbarBinding) DataBindingUtil.inflate(inflater, com.l.lottery.R.layout.view_toolbar, root, attachToRoot, bindingComponent);
    }

    public static ViewToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewToolbarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then passes through bind, so the tag check still runs.
        return bind(inflater.inflate(com.l.lottery.R.layout.view_toolbar, null, false), bindingComponent);
    }

    public static ViewToolbarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewToolbarBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails, since the literal is the receiver of equals, and a
        // RuntimeException carrying the actual tag is thrown.
        if (!"layout/view_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewToolbarBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/

}
