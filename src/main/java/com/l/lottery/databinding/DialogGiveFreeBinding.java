/*
 * Gives typed fields for the views of the dialog_give_free layout: an image, three text views and
 * a button. The binding holds no variables, so its only state is the dirty flag word. The first
 * executeBindings pass clears that word and changes no view. Callers get an instance from an
 * inflate overload or from bind, which checks the root tag before the constructor maps the views.
 */
package com.l.lottery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.l.lottery.R;

public class DialogGiveFreeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the array that mapBindings fills. For example, btnGet is put at
     * slot 5 and read back in the constructor as bindings[5].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivbg1, 1);
        sViewsWithIds.put(R.id.tvtips1, 2);
        sViewsWithIds.put(R.id.tvtips2, 3);
        sViewsWithIds.put(R.id.tvtips3, 4);
        sViewsWithIds.put(R.id.btnGet, 5);
    }
    // views
    public final Button btnGet;
    public final ImageView ivbg1;
    private final LinearLayout mboundView0;
    public final TextView tvtips1;
    public final TextView tvtips2;
    public final TextView tvtips3;

    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction until the
     * first executeBindings pass.
     */
    private long mDirtyFlags = -1L;
    public DialogGiveFreeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 6 sizes the array: slot 0 holds the root LinearLayout, and the five ids in the
        // table above fill slots 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnGet = (Button) bindings[5];
        this.ivbg1 = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag has served its purpose once mapBindings has run, so it is cleared
        // here.
        this.mboundView0.setTag(null);
        this.tvtips1 = (TextView) bindings[2];
        this.tvtips2 = (TextView) bindings[3];
        this.tvtips3 = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, one bit is enough to mark the whole binding dirty.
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
        // There are no variable ids, so every call reaches default and returns false. The value
        // passed in is ignored.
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
            // No view here depends on data, so the pass only takes and resets the flags.
            // hasPendingBindings then returns false until invalidateAll sets the bit again.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static DialogGiveFreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogGiveFreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogGiveFreeBinding)DataBindingUtil.<DialogGiveFreeBinding>inflate(inflater, com.l.lottery.R.layout.dialog_give_free, root, attachToRoot, bindingComponent);
    }
    public static DialogGiveFreeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogGiveFreeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the root tag check
        // still applies.
        return bind(inflater.inflate(com.l.lottery.R.layout.dialog_give_free, null, false), bindingComponent);
    }
    public static DialogGiveFreeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogGiveFreeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this exact root tag passes. Any other tag, null included, ends in a
        // RuntimeException that quotes the tag it found.
        if (!"layout/dialog_give_free_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogGiveFreeBinding(bindingComponent, view);
    }
}
