/*
 * Binds the dialog_two_button layout to typed fields for its close icon, left and right buttons,
 * title and content text, with one clickListener variable. setVariable or setClickListener store
 * the listener, set dirty bit 0x1 and schedule a rebind. executeBindings then gives that listener
 * to the close icon and both buttons together. The dirty flag word links these calls and is
 * guarded by the binding's own lock.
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

import com.l.lottery.BR;
import com.l.lottery.R;

public class DialogTwoButtonBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the title and content are mapped by id. The close icon and the two buttons fill slots 1
     * to 3 through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
    }
    // views
    public final Button btnLeft;
    public final Button btnRight;
    public final ImageView ivClose;
    private final LinearLayout mboundView0;
    public final TextView tvContent;
    public final TextView tvTitle;
    // variables
    private View.OnClickListener mClickListener;

    /**
     * Bit 0x1 means the listener changed and bit 0x2 means invalidate everything. -1 sets both
     * from the start.
     */
    private long mDirtyFlags = -1L;
    public DialogTwoButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0, the clickable views at 1 to 3, and the title and content at 4
        // and 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnLeft = (Button) bindings[2];
        this.btnLeft.setTag(null);
        this.btnRight = (Button) bindings[3];
        this.btnRight.setTag(null);
        this.ivClose = (ImageView) bindings[1];
        this.ivClose.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 bit with 0x2. The next pass still reapplies the
                // listener, since 0x2 is inside its 0x3 mask.
                mDirtyFlags = 0x2L;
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
        // Only clickListener is recognised. A value of another type throws ClassCastException at
        // the cast, and any other id returns false.
        boolean variableSet = true;
        switch (variableId) {
            case BR.clickListener :
                setClickListener((android.view.View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of clickListener before requesting the pass that hands the listener
        // to the views.
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all three views get the same listener instance, even if it is replaced
        // while this pass runs.
        android.view.View.OnClickListener clickListener = mClickListener;
        // Example: with a word of 0x1 after a setter call, 0x1 & 0x3 is nonzero and all three
        // views are updated. With a word of 0 they keep their current listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnLeft.setOnClickListener(clickListener);
            this.btnRight.setOnClickListener(clickListener);
            this.ivClose.setOnClickListener(clickListener);
        }
    }
    public static DialogTwoButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogTwoButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogTwoButtonBinding)DataBindingUtil.<DialogTwoButtonBinding>inflate(inflater, com.l.lottery.R.layout.dialog_two_button, root, attachToRoot, bindingComponent);
    }
    public static DialogTwoButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogTwoButtonBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.l.lottery.R.layout.dialog_two_button, null, false), bindingComponent);
    }
    public static DialogTwoButtonBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogTwoButtonBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with a null tag, is rejected with a
        // RuntimeException.
        if (!"layout/dialog_two_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogTwoButtonBinding(bindingComponent, view);
    }
}
