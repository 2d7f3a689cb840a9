/*
 * Binds the toolbar_top layout. The constructor pulls the toolbar and its left, middle and right
 * containers, icons and labels out of the inflated view. One title string is shown in the middle
 * TextView: setTitle, directly or through setVariable, stores it, sets a dirty bit and asks for a
 * rebind. executeBindings later reads and clears the bits under the object lock and writes the
 * title only when a bit is set. The static inflate and bind overloads create instances, and bind
 * first checks the root view's tag.
 */
package com.common.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.app.BR;
import com.l.lottery.R;

public class ToolbarTopBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the array that mapBindings returns. Slots 0 and 1 (the root
     * toolbar and the middle title) are not in this map; the constructor resets their tags to null
     * after reading them.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_left, 2);
        sViewsWithIds.put(R.id.iv_left, 3);
        sViewsWithIds.put(R.id.tv_left, 4);
        sViewsWithIds.put(com.common.app.R.id.ll_middle, 5);
        sViewsWithIds.put(R.id.iv_middle, 6);
        sViewsWithIds.put(R.id.ll_right, 7);
        sViewsWithIds.put(R.id.iv_right, 8);
        sViewsWithIds.put(R.id.tv_right, 9);
    }

    public final ImageView ivLeft;
    public final ImageView ivMiddle;
    public final ImageView ivRight;
    public final LinearLayout llLeft;
    public final LinearLayout llMiddle;
    public final LinearLayout llRight;
    public final Toolbar toolbar;
    public final TextView tvLeft;
    public final TextView tvMiddle;
    public final TextView tvRight;
    private String title;
    /**
     * Bit 0x1 marks a changed title and 0x2 a full refresh. The starting value -1 sets every bit,
     * so a new instance counts as pending.
     */
    private long mDirtyFlags = -1L;

    public ToolbarTopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 10 is the slot count, indices 0 through 9, which matches the highest index (9) read
        // below; a smaller count would leave later casts without a view.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivLeft = (ImageView) bindings[3];
        this.ivMiddle = (ImageView) bindings[6];
        this.ivRight = (ImageView) bindings[8];
        this.llLeft = (LinearLayout) bindings[2];
        this.llMiddle = (LinearLayout) bindings[5];
        this.llRight = (LinearLayout) bindings[7];
        this.toolbar = (Toolbar) bindings[0];
        this.toolbar.setTag(null);
        this.tvLeft = (TextView) bindings[4];
        this.tvMiddle = (TextView) bindings[1];
        this.tvMiddle.setTag(null);
        this.tvRight = (TextView) bindings[9];
        setRootTag(root);
        // Makes the first executeBindings write the title even if setTitle is never called, so the
        // middle text starts as null rather than whatever the layout held.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x2 alone, dropping a pending 0x1; that is harmless because
            // executeBindings tests the mask 0x3, so either bit leads to the same title write.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        switch (variableId) {
            // Any other id returns false so the caller knows it was not handled. A value that is
            // not a String throws ClassCastException.
            case BR.title:
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Several calls before the next rebind collapse into one write of the latest value, since only
     * the flag bit and the field are updated here.
     */
    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public String getTitle() {
        return title;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setTitle racing with this pass sets a
            // fresh bit for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleJavaLangStringNull = title;
        // Example: after setTitle the flags are 0x1, and 0x1 & 0x3 = 1, so the text is written;
        // after invalidateAll they are 0x2, which also writes; with 0 nothing is touched. A null
        // title is passed through as is.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvMiddle, titleJavaLangStringNull);
        }
    }

    public static ToolbarTopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarTopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ToolbarTopBinding) DataBindingUtil.inflate(inflater, R.layout.toolbar_top, root, attachToRoot, bindingComponent);
    }

    public static ToolbarTopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarTopBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the same tag check applies.
        return bind(inflater.inflate(R.layout.toolbar_top, null, false), bindingComponent);
    }

    public static ToolbarTopBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarTopBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is the receiver of equals, so a null tag fails the check too; any view not
        // inflated from toolbar_top throws before a binding is built.
        if (!"layout/toolbar_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToolbarTopBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
        flag mapping end*/

}
