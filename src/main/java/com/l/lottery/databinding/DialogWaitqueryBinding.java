/*
 * Binds the dialog_waitquery layout, which has only a root LinearLayout and no variables or
 * expressions. The static inflate overloads either go through DataBindingUtil.inflate, or inflate
 * the layout and hand the view to bind, which checks the root tag before running the constructor.
 * The constructor maps the single view, clears its tag and calls invalidateAll to request a
 * rebind. executeBindings then only resets the dirty flag, because there is nothing to apply. The
 * flag is read and written under the instance lock.
 */
package com.l.lottery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.l.lottery.R;

public class DialogWaitqueryBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIds = null;

    /**
     * Starts with all bits set, so hasPendingBindings reports true even before invalidateAll
     * narrows the flag to bit 0.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    public DialogWaitqueryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A count of 1 covers just the root, and viewIds is null because no child view gets a
        // field.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout marker tag that bind checked, so the root no longer carries that
        // string.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen together under the lock; the local copy is not used
            // afterwards because nothing is bound.
            mDirtyFlags = 0;
        }
    }
    

    public static DialogWaitqueryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogWaitqueryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogWaitqueryBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_waitquery, root, attachToRoot, bindingComponent);
    }
    public static DialogWaitqueryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogWaitqueryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return bind(inflater.inflate(R.layout.dialog_waitquery, null, false), bindingComponent);
    }
    public static DialogWaitqueryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogWaitqueryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only views inflated from this layout carry this tag; a view from any other layout, or
        // one with a null tag, throws here.
        if (!"layout/dialog_waitquery_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogWaitqueryBinding(bindingComponent, view);
    }
}
