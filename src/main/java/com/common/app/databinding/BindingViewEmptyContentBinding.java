/*
 * Binds the empty-content layout: a LinearLayout root and a TextView that shows the emptyTip
 * string. The tip is set through setEmptyTip or setVariable, flagged dirty, and written to the
 * TextView by executeBindings on the next pass. When this layout is included in base_view, the
 * parent forwards its own tip here and runs this pass itself. Building the binding invalidates it,
 * so the first pass writes the current tip even if it was never set.
 */
package com.common.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.app.BR;
import com.common.app.R;

public class BindingViewEmptyContentBinding extends ViewDataBinding {

    /**
     * No includes and no id-only views: both views are reached as bound views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout llEmptyContent;
    public final TextView tvEmptyTip;

    private String mEmptyTip;
    /**
     * Bit 1 marks a changed emptyTip and bit 2 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public BindingViewEmptyContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the TextView at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.llEmptyContent = (LinearLayout) bindings[0];
        this.llEmptyContent.setTag(null);
        this.tvEmptyTip = (TextView) bindings[1];
        this.tvEmptyTip.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Even with the value 2 the 0x3 test below passes, so the tip is written whether or
            // not it changed.
            this.mDirtyFlags = 2L;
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
        boolean variableSet = true;
        switch (variableId) {
            // A non-String value for this id fails the cast with ClassCastException; any other id
            // returns false and leaves nothing set.
            case BR.emptyTip:
                this.setEmptyTip((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setEmptyTip(String emptyTip) {
        this.mEmptyTip = emptyTip;
        synchronized (this) {
            // OR keeps a pending invalidation bit, so the full refresh is not downgraded to a
            // tip-only change.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.emptyTip);
        super.requestRebind();
    }

    public String getEmptyTip() {
        return this.mEmptyTip;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock means a tip set while this pass runs raises its bit again
            // and gets its own pass.
            this.mDirtyFlags = 0L;
        }

        // The field is read after the flags are cleared, so a value set just before this read is
        // written now and its bit schedules one more harmless pass.
        String emptyTip = this.mEmptyTip;
        // 0x3 covers both bits. A fresh binding has flags 2 (2 & 3 = 2) and a setter alone gives 1
        // (1 & 3 = 1); with 0 the TextView is left untouched.
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.tvEmptyTip, emptyTip);
        }

    }

    public static BindingViewEmptyContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BindingViewEmptyContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (BindingViewEmptyContentBinding) DataBindingUtil.inflate(inflater, R.layout.binding_view_empty_content, root, attachToRoot, bindingComponent);
    }

    public static BindingViewEmptyContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BindingViewEmptyContentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.binding_view_empty_content, null, false), bindingComponent);
    }

    public static BindingViewEmptyContentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BindingViewEmptyContentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; anything else, including an untagged
        // view, throws a RuntimeException that names the tag found.
        if (!"layout/binding_view_empty_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new BindingViewEmptyContentBinding(bindingComponent, view);
        }
    }
}
