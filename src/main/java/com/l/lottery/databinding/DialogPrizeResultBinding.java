/*
 * Binds the dialog_prize_result layout to typed fields for a close icon, left and right buttons, a
 * title, an empty-state block with an image and tip, a RecyclerView and content text. The one
 * clickListener variable is stored by setClickListener, marked with dirty bit 0x1 and applied by
 * executeBindings to the close icon and both buttons. Nothing here sets texts, visibility or the
 * list's adapter, so those fields are only exposed for the caller to use.
 */
package com.l.lottery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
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

public class DialogPrizeResultBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The six views without bindings take slots 4 to 9 from this table. The close icon and the two
     * buttons take slots 1 to 3 through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.ll_empty_content, 5);
        sViewsWithIds.put(R.id.iv_content, 6);
        sViewsWithIds.put(R.id.tv_empty_tip, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.tv_content, 9);
    }
    // views
    public final Button btnLeft;
    public final Button btnRight;
    public final ImageView ivClose;
    public final ImageView ivContent;
    public final LinearLayout llEmptyContent;
    private final LinearLayout mboundView0;
    public final RecyclerView recyclerView;
    public final TextView tvContent;
    public final TextView tvEmptyTip;
    public final TextView tvTitle;
    // variables
    private View.OnClickListener mClickListener;

    /**
     * Bit 0x1 tracks the listener and bit 0x2 a full invalidation. -1 starts with both set.
     */
    private long mDirtyFlags = -1L;
    public DialogPrizeResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root at 0, the three clickable views at 1 to 3, and six id-mapped views
        // at 4 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnLeft = (Button) bindings[2];
        this.btnLeft.setTag(null);
        this.btnRight = (Button) bindings[3];
        this.btnRight.setTag(null);
        this.ivClose = (ImageView) bindings[1];
        this.ivClose.setTag(null);
        this.ivContent = (ImageView) bindings[6];
        this.llEmptyContent = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[8];
        this.tvContent = (TextView) bindings[9];
        this.tvEmptyTip = (TextView) bindings[7];
        this.tvTitle = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the word with 0x2 still triggers the listener block, because the
                // executeBindings mask 0x3 covers this bit.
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
        boolean variableSet = true;
        switch (variableId) {
            // A value that is not a View.OnClickListener makes the cast throw ClassCastException.
            // A null passes the cast and is stored as the listener.
            case BR.clickListener :
                setClickListener((android.view.View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        // The same stored listener ends up on three views, so its onClick must tell the close icon
        // and the two buttons apart by the View it is given.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told about clickListener before the pass that applies the listener is
        // scheduled.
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
        android.view.View.OnClickListener clickListener = mClickListener;
        // Example: calling setClickListener on a fresh binding leaves 0x2 | 0x1 = 0x3. One pass
        // sets the listener on all three views and leaves the word at 0.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnLeft.setOnClickListener(clickListener);
            this.btnRight.setOnClickListener(clickListener);
            this.ivClose.setOnClickListener(clickListener);
        }
    }
    public static DialogPrizeResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogPrizeResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogPrizeResultBinding)DataBindingUtil.<DialogPrizeResultBinding>inflate(inflater, com.l.lottery.R.layout.dialog_prize_result, root, attachToRoot, bindingComponent);
    }
    public static DialogPrizeResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogPrizeResultBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.l.lottery.R.layout.dialog_prize_result, null, false), bindingComponent);
    }
    public static DialogPrizeResultBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogPrizeResultBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this exact tag is accepted. Anything else ends in a
        // RuntimeException that reports the tag found.
        if (!"layout/dialog_prize_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogPrizeResultBinding(bindingComponent, view);
    }
}
