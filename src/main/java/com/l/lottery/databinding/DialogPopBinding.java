/*
 * Gives typed access to the dialog_pop layout's close icon, title and content text. There are no
 * variables, so setVariable rejects every id and executeBindings only clears the single dirty bit.
 * Nothing here sets text or attaches click handling. Those fields are only exposed for the caller
 * to use.
 */
package com.l.lottery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.l.lottery.R;

public class DialogPopBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * All three child views are mapped by id, so slots 1 to 3 follow this table and the root alone
     * is found by its layout tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
    }
    // views
    public final ImageView ivClose;
    private final LinearLayout mboundView0;
    public final TextView tvContent;
    public final TextView tvTitle;

    private long mDirtyFlags = -1L;
    public DialogPopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 and the three ids at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivClose = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the root's layout tag once mapping has located the root.
        this.mboundView0.setTag(null);
        this.tvContent = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the whole binding dirty, since no variables need their own bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable ids exist here, so this always returns false and ignores the value.
        boolean variableSet = true;
        switch (variableId) {
            default:
                variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are reset and nothing else happens. After the first pass,
            // hasPendingBindings turns false.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static DialogPopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogPopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogPopBinding)DataBindingUtil.<DialogPopBinding>inflate(inflater, com.l.lottery.R.layout.dialog_pop, root, attachToRoot, bindingComponent);
    }
    public static DialogPopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogPopBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes the result through bind, so the tag check runs.
        return bind(inflater.inflate(com.l.lottery.R.layout.dialog_pop, null, false), bindingComponent);
    }
    public static DialogPopBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogPopBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with a null tag, makes this throw a
        // RuntimeException.
        if (!"layout/dialog_pop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogPopBinding(bindingComponent, view);
    }
}
