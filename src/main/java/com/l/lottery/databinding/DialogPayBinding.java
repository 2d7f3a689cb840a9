/*
 * Binds the dialog_pay layout to typed fields: a title, prices, two payment rows with their check
 * boxes and icons, a tips line and a pay button. Its single variable is a DialogFragmentPayWay
 * that serves as the click listener. setVariable and setClickListener store it, mark bit 0x1 dirty
 * and request a rebind. executeBindings then hands it to the pay button, the close icon, both rows
 * and both check boxes. Because one listener serves all six views, the View passed to its onClick
 * is the only clue to which one was tapped.
 */
package com.l.lottery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.l.lottery.BR;
import com.l.lottery.R;
import com.l.lottery.ui.dialog.DialogFragmentPayWay;

public class DialogPayBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 7 to 14 hold the views that have ids but no bindings. Slots 1 to 6 belong to the six
     * clickable views, which mapping finds by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tvDiscountPrice, 8);
        sViewsWithIds.put(R.id.tvPrice, 9);
        sViewsWithIds.put(R.id.ivalipay, 10);
        sViewsWithIds.put(R.id.textView2, 11);
        sViewsWithIds.put(R.id.tv_ali_discount, 12);
        sViewsWithIds.put(R.id.ivweixin, 13);
        sViewsWithIds.put(R.id.tv_tips, 14);
    }
    // views
    public final Button btnPay;
    public final AppCompatCheckBox cbAlipay;
    public final AppCompatCheckBox cbWeixin;
    public final ImageView ivClose;
    public final ImageView ivalipay;
    public final ImageView ivweixin;
    public final RelativeLayout llAlipay;
    public final RelativeLayout llWeixin;
    private final LinearLayout mboundView0;
    public final TextView textView2;
    public final TextView tvAliDiscount;
    public final TextView tvDiscountPrice;
    public final TextView tvPrice;
    public final TextView tvTips;
    public final TextView tvTitle;
    // variables
    private DialogFragmentPayWay mClickListener;

    /**
     * Bit 0x1 marks a new listener and bit 0x2 a full invalidation. The starting value -1 has both
     * set.
     */
    private long mDirtyFlags = -1L;
    public DialogPayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 15 slots: the root at 0, the six clickable views at 1 to 6, and the eight id-mapped
        // views at 7 to 14.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnPay = (Button) bindings[6];
        // Clears each clickable view's binding tag once it has been used to find the view. The
        // root at slot 0 gets the same treatment below.
        this.btnPay.setTag(null);
        this.cbAlipay = (AppCompatCheckBox) bindings[3];
        this.cbAlipay.setTag(null);
        this.cbWeixin = (AppCompatCheckBox) bindings[5];
        this.cbWeixin.setTag(null);
        this.ivClose = (ImageView) bindings[1];
        this.ivClose.setTag(null);
        this.ivalipay = (ImageView) bindings[10];
        this.ivweixin = (ImageView) bindings[13];
        this.llAlipay = (RelativeLayout) bindings[2];
        this.llAlipay.setTag(null);
        this.llWeixin = (RelativeLayout) bindings[4];
        this.llWeixin.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView2 = (TextView) bindings[11];
        this.tvAliDiscount = (TextView) bindings[12];
        this.tvDiscountPrice = (TextView) bindings[8];
        this.tvPrice = (TextView) bindings[9];
        this.tvTips = (TextView) bindings[14];
        this.tvTitle = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 and drops any pending 0x1 bit. Both bits fall inside the 0x3 mask,
                // so the next pass still applies the listener.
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
            case BR.clickListener :
                // For clickListener the value must be a DialogFragmentPayWay. Any other type makes
                // this cast throw ClassCastException.
                setClickListener((com.l.lottery.ui.dialog.DialogFragmentPayWay) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * The listener is typed as DialogFragmentPayWay but handed to setOnClickListener below. For
     * that call to compile, the type must implement View.OnClickListener.
     */
    public void setClickListener(DialogFragmentPayWay ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of clickListener hear of the change before the rebind that applies it to the
        // views is scheduled.
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public DialogFragmentPayWay getClickListener() {
        return mClickListener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once into a local gives all six views the same instance, even if the
        // setter runs again during this pass.
        com.l.lottery.ui.dialog.DialogFragmentPayWay clickListener = mClickListener;
        // Example: if only setClickListener ran since the last pass, the word is 0x1 and 0x1 & 0x3
        // is nonzero, so all six views are updated. With a word of 0 the block is skipped and the
        // views keep their current listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnPay.setOnClickListener(clickListener);
            this.cbAlipay.setOnClickListener(clickListener);
            this.cbWeixin.setOnClickListener(clickListener);
            this.ivClose.setOnClickListener(clickListener);
            this.llAlipay.setOnClickListener(clickListener);
            this.llWeixin.setOnClickListener(clickListener);
        }
    }
    public static DialogPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogPayBinding)DataBindingUtil.<DialogPayBinding>inflate(inflater, com.l.lottery.R.layout.dialog_pay, root, attachToRoot, bindingComponent);
    }
    public static DialogPayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogPayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.l.lottery.R.layout.dialog_pay, null, false), bindingComponent);
    }
    public static DialogPayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogPayBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag differs from this one, null included, with a RuntimeException
        // that reports the tag found.
        if (!"layout/dialog_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogPayBinding(bindingComponent, view);
    }
}
