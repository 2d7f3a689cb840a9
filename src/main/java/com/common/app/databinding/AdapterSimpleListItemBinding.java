/*
 * Holds the views of one list row and copies two variables onto them: the row's text and whether
 * the row is chosen. The setters store the value, set a dirty bit and ask for a rebind.
 * executeBindings later takes and clears the bits under the lock and updates only the views whose
 * inputs changed, so several setter calls before a frame lead to one pass. The constructor marks
 * everything dirty, so the first pass writes both inputs even if no setter was called.
 */
package com.common.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.app.BR;

/**
 * Binds adapter_simple_list_item, the row of RAdapterFilter: tvInfo shows info, and the chosen row
 * has its text selected and coloured and its check mark ivChosed shown.
 */
public class AdapterSimpleListItemBinding extends ViewDataBinding {

    /**
     * There are no included layouts and no views found by id, so mapBindings finds the three views
     * only through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The text colours for the chosen row and for a normal row, as ARGB ints passed to
     * setTextColor.
     */
    private static final int COLOR_CHOSED = 0xffe94e3c;
    private static final int COLOR_NORMAL = 0xff333333;

    public final ImageView ivChosed;
    public final TextView tvInfo;

    private final LinearLayout mboundView0;

    private String mInfo;
    private boolean mIsChosed;
    /**
     * Starts with all bits set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows the flags to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public AdapterSimpleListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root, 1 the text and 2 the check mark, all found by tag.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each tag is cleared once it is mapped, which removes the binding tags that mapBindings
        // used to find the views.
        this.mboundView0.setTag(null);
        this.tvInfo = (TextView) bindings[1];
        this.tvInfo.setTag(null);
        this.ivChosed = (ImageView) bindings[2];
        this.ivChosed.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 means full rebind; bit 1 is isChosed and bit 2 is info.
            this.mDirtyFlags = 4L;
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
            case BR.isChosed:
                // Passing null for isChosed throws a NullPointerException when it is unboxed. info
                // may be null, and it is then handed on to the text view as it is. An unknown
                // variableId returns false, so the caller can tell that the variable was not
                // taken.
                this.setIsChosed((boolean) variable);
                break;
            case BR.info:
                this.setInfo((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setIsChosed(boolean isChosed) {
        this.mIsChosed = isChosed;
        synchronized (this) {
            // The value is stored before the bit is set, so a pass that sees the bit reads the new
            // value.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.isChosed);
        super.requestRebind();
    }

    public void setInfo(String info) {
        this.mInfo = info;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are swapped out under the lock. A setter that runs during this pass therefore
        // sets a fresh bit and gets a later pass of its own, instead of being lost.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean isChosed = this.mIsChosed;
        String info = this.mInfo;
        // 0x5 is 1 | 4: isChosed changed or a full rebind.
        if ((dirtyFlags & 0x5L) != 0L) {
            this.tvInfo.setSelected(isChosed);
            this.tvInfo.setTextColor(isChosed ? COLOR_CHOSED : COLOR_NORMAL);
            this.ivChosed.setVisibility(isChosed ? View.VISIBLE : View.GONE);
        }
        // 0x6 is 2 | 4: info changed or a full rebind.
        if ((dirtyFlags & 0x6L) != 0L) {
            TextViewBindingAdapter.setText(this.tvInfo, info);
        }
    }

    public static AdapterSimpleListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged "layout/adapter_simple_list_item_0" is accepted. Any other tag, or
        // none, throws.
        if (!"layout/adapter_simple_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new AdapterSimpleListItemBinding(bindingComponent, view);
        }
    }
}
