/*
 * Binds the loading_dialog layout: a RelativeLayout root with a ProgressBar and a loading-text
 * TextView, both exposed so callers can change them directly. No variable drives either view, so
 * setting the text is left to the caller, and the dirty flag only tracks whether the pending pass
 * has run. inflate creates and binds the layout, while bind wraps an inflated tree after checking
 * its root tag.
 */
package com.common.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.app.R;

public class LoadingDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the progress bar slot 1 and the text view slot 2; the static block fills it before any
     * constructor runs.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ProgressBar progressBar;
    public final TextView tvLoadingText;

    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.tv_loading_text, 2);
    }

    public LoadingDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0 followed by the two id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag from the root once mapping is done, leaving setRootTag to attach
        // this binding.
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.tvLoadingText = (TextView) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single pending bit, set on construction and on any later invalidateAll.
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
        // No variable ids exist here, so false is returned for all of them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The only work is resetting the flag, so hasPendingBindings turns false after this
            // pass.
            this.mDirtyFlags = 0L;
        }
    }

    public static LoadingDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LoadingDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent; attachToRoot decides whether the
        // view is added to it.
        return (LoadingDialogBinding) DataBindingUtil.inflate(inflater, com.l.lottery.R.layout.loading_dialog, root, attachToRoot, bindingComponent);
    }

    public static LoadingDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LoadingDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.l.lottery.R.layout.loading_dialog, null, false), bindingComponent);
    }

    public static LoadingDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LoadingDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; otherwise a RuntimeException reports the
        // tag.
        if (!"layout/loading_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LoadingDialogBinding(bindingComponent, view);
        }
    }
}
