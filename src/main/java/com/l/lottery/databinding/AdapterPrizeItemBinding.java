/*
 * Turns one PrizeInfoBean into the single text that is the row's root: the prize name, a space, a
 * multiplication sign, and the count as StringUtil.formatZeroDecimalPoint renders it. setPrizeInfo
 * and invalidateAll raise bits 0x1 and 0x2 and request a rebind. executeBindings takes and clears
 * the flags under the lock, and builds the text only when one of those bits is set.
 */
package com.l.lottery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import com.common.app.bean.PrizeInfoBean;
import com.common.framework.util.StringUtil;
import com.l.lottery.BR;

/**
 * Binds one prize of the prize-result list (adapter_prize_item): a single text, the prize's name
 * and the count credited, from prizeInfo.
 */
public class AdapterPrizeItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final TextView mboundView0;
    // variables
    private PrizeInfoBean mPrizeInfo;

    /**
     * Every bit is set at construction, so the first pass always finds 0x3 up.
     */
    private long mDirtyFlags = -1L;
    public AdapterPrizeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot: the root is the text itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (TextView) bindings[0];
        // Clearing the root's layout tag lets setRootTag tie this binding to the same view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind and bit 0x1 marks a new prizeInfo.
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
            case BR.prizeInfo :
                // Any object other than a PrizeInfoBean or null, passed under BR.prizeInfo, fails
                // the cast.
                setPrizeInfo((PrizeInfoBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setPrizeInfo(PrizeInfoBean PrizeInfo) {
        this.mPrizeInfo = PrizeInfo;
        synchronized(this) {
            // Raised after the field is stored, so the scheduled pass sees the new bean.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.prizeInfo);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing in one locked step keeps a concurrent setPrizeInfo from being
            // lost, because its bit survives for a later pass.
            mDirtyFlags = 0;
        }
        // Reading the field once per pass keeps the name and the count from the same bean.
        PrizeInfoBean prizeInfo = mPrizeInfo;
        if ((dirtyFlags & 0x3L) != 0) {
            // For example "奖券 ×10"; no prize yet leaves the text empty.
            String text = prizeInfo == null ? null
                    : prizeInfo.prizeName + " ×" + StringUtil.formatZeroDecimalPoint(prizeInfo.count);
            TextViewBindingAdapter.setText(this.mboundView0, text);
        }
    }
    public static AdapterPrizeItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/adapter_prize_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterPrizeItemBinding(bindingComponent, view);
    }
}
