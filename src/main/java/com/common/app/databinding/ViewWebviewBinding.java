/*
 * Binds the view_webview layout, a LinearLayout root holding a ProgressWebView, which is exposed
 * as wvContent for callers to drive. No variables are declared: setVariable returns false for
 * every id, and executeBindings only takes and clears the dirty flags under the object lock.
 * Instances are made by the static inflate overloads, or by bind after it checks that the root
 * view carries the expected layout tag.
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
import com.common.framework.view.customview.ProgressWebView;

public class ViewWebviewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The web view is mapped to slot 1; slot 0 is the root LinearLayout, which the constructor
        // reads directly.
        sViewsWithIds.put(R.id.wv_content, 1);
    }

    public final ProgressWebView wvContent;
    /**
     * Starts with every bit set so a new binding counts as pending; the constructor's
     * invalidateAll then sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public ViewWebviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots, one for the root and one for the web view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared after it has been read from slot 0.
        this.rootLayout.setTag(null);
        this.wvContent = (ProgressWebView) bindings[1];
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
        // No variables belong to this layout, so any id, with any value, is rejected.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Only the flags are reset, since no view depends on a variable; hasPendingBindings
            // then reports false.
            mDirtyFlags = 0;
        }
    }

    public static ViewWebviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewWebviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ViewWebviewBinding) DataBindingUtil.inflate(inflater, com.l.lottery.R.layout.view_webview, root, attachToRoot, bindingComponent);
    }

    public static ViewWebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewWebviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and no attach, then checked and wrapped by bind.
        return bind(inflater.inflate(com.l.lottery.R.layout.view_webview, null, false), bindingComponent);
    }

    public static ViewWebviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewWebviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose root tag is missing or differs from this literal throws a RuntimeException
        // naming the tag it found.
        if (!"layout/view_webview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewWebviewBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/

}
