/*
 * Fills a prize row's two texts from one PrizeInfoBean. setPrizeInfo stores the bean, sets dirty
 * bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2 instead. executeBindings takes
 * and clears the flags under the lock, then rewrites both texts when either bit is up. Reading
 * mPrizeInfo into a local once per pass keeps the name and the count from coming from two
 * different beans if the setter runs meanwhile.
 */
package com.l.lottery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.app.bean.PrizeInfoBean;
import com.common.framework.util.StringUtil;
import com.l.lottery.BR;

/**
 * Binds one row of adapter_myprize_item: the prize's name and its count, from prizeInfo.
 */
public class AdapterMyprizeItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    // variables
    private PrizeInfoBean mPrizeInfo;

    /**
     * Every bit is set, so the row is pending from construction, and the 0x3 test in
     * executeBindings passes whatever the constructor's invalidateAll leaves.
     */
    private long mDirtyFlags = -1L;
    public AdapterMyprizeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root, then the name and count texts, both found by their binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind and bit 0x1 marks a new prizeInfo. executeBindings
                // tests both with 0x3.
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
            // Only the prizeInfo id is accepted. A value of any other class passed under that id
            // fails the cast with a ClassCastException.
            case BR.prizeInfo :
                setPrizeInfo((PrizeInfoBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setPrizeInfo(PrizeInfoBean PrizeInfo) {
        // The field is written before the flag, so the pass that the flag triggers already sees
        // the new bean.
        this.mPrizeInfo = PrizeInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.prizeInfo);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means that a setPrizeInfo during the
            // text updates sets a fresh bit and earns another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrizeInfoBean prizeInfo = mPrizeInfo;
        String prizeName = null;
        String countText = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A row with no prize yet shows empty texts.
            if (prizeInfo != null) {
                prizeName = prizeInfo.prizeName;
                // The count is shown only in the form StringUtil.formatZeroDecimalPoint renders
                // it.
                countText = StringUtil.formatZeroDecimalPoint(prizeInfo.count);
            }
            // Both texts are set on every pass that qualifies, so a reused row never keeps the
            // previous prize's values.
            TextViewBindingAdapter.setText(this.mboundView1, prizeName);
            TextViewBindingAdapter.setText(this.mboundView2, countText);
        }
    }
    public static AdapterMyprizeItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/adapter_myprize_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterMyprizeItemBinding(bindingComponent, view);
    }
}
