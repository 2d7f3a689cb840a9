/*
 * Binds the dialog_one_button layout to typed fields for its close icon, confirm button, title,
 * image and content text, plus one clickListener variable. setClickListener stores the listener,
 * sets dirty bit 0x1 and requests a rebind. executeBindings then hands that same listener to both
 * the confirm button and the close icon. Each method reads and writes the shared dirty flag word
 * under the binding's own lock.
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

public class DialogOneButtonBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the three views with no bindings are listed here. The close icon and confirm button
     * reach slots 1 and 2 through their own tags, which the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_content, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
    }
    // views
    public final Button btnConfirm;
    public final ImageView ivClose;
    public final ImageView ivContent;
    private final LinearLayout mboundView0;
    public final TextView tvContent;
    public final TextView tvTitle;
    // variables
    private View.OnClickListener mClickListener;

    /**
     * Bit 0x1 marks a changed clickListener and bit 0x2 a full invalidation. The starting value -1
     * has both set.
     */
    private long mDirtyFlags = -1L;
    public DialogOneButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0, the close icon at 1, the confirm button at 2, and the three
        // id-mapped views at 3 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[2];
        // Clears the tag that located this view during mapping, so the tag does not stay on the
        // view.
        this.btnConfirm.setTag(null);
        this.ivClose = (ImageView) bindings[1];
        this.ivClose.setTag(null);
        this.ivContent = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending 0x1 bit with the invalidate bit 0x2. The
                // 0x3 mask in executeBindings still reapplies the listener, so nothing is lost.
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
            // clickListener is the only variable accepted. Any other id returns false, so the
            // caller can tell that nothing was set.
            case BR.clickListener :
                setClickListener((android.view.View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        // The listener is stored as given, null included. The next pass hands it unchanged to both
        // clickable views.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of clickListener are told first. requestRebind then schedules the pass that
        // hands the listener to the views.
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
            // The flags are copied and zeroed in one locked step. A setter that runs after this
            // point sets a fresh bit that a later pass will see.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Example: after construction the word is 0x2, and setClickListener makes it 0x3. One pass
        // applies the listener to both views and resets the word to 0. A second pass with no
        // change skips this block.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnConfirm.setOnClickListener(clickListener);
            this.ivClose.setOnClickListener(clickListener);
        }
    }
    public static DialogOneButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogOneButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogOneButtonBinding)DataBindingUtil.<DialogOneButtonBinding>inflate(inflater, com.l.lottery.R.layout.dialog_one_button, root, attachToRoot, bindingComponent);
    }
    public static DialogOneButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogOneButtonBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.l.lottery.R.layout.dialog_one_button, null, false), bindingComponent);
    }
    public static DialogOneButtonBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogOneButtonBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or one whose tag is null, is rejected with a
        // RuntimeException.
        if (!"layout/dialog_one_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogOneButtonBinding(bindingComponent, view);
    }
}
