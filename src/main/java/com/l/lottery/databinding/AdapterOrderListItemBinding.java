/*
 * Fills an order row's three texts from one OrderInfoBean. The name is shown as stored, the price
 * is StringUtil.formatDecimal(price, 2) with a currency sign in front, and updateTime goes through
 * DatetimeUtil with a year-to-seconds pattern. setOrderInfo and invalidateAll mark bits 0x1 and
 * 0x2 and request a rebind. executeBindings snapshots and clears the flags under the lock, reads
 * mOrderInfo once, and rewrites all three texts whenever either bit is set.
 */
package com.l.lottery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.app.bean.OrderInfoBean;
import com.common.framework.util.DatetimeUtil;
import com.common.framework.util.StringUtil;
import com.l.lottery.BR;

/**
 * Binds one order of adapter_order_list_item: the item's name, the price paid and the order's
 * time, from orderInfo.
 */
public class AdapterOrderListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    // variables
    private OrderInfoBean mOrderInfo;

    /**
     * All bits are set, so the row is pending from the moment it is built.
     */
    private long mDirtyFlags = -1L;
    public AdapterOrderListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root, then the name, price and time texts, found by their binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind and bit 0x1 marks a new orderInfo.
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
            case BR.orderInfo :
                // Because of the cast, only an OrderInfoBean or null may be passed under
                // BR.orderInfo.
                setOrderInfo((OrderInfoBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setOrderInfo(OrderInfoBean OrderInfo) {
        // Stored before the dirty bit is raised, so the pass that follows reads this bean.
        this.mOrderInfo = OrderInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells any outside listener that orderInfo changed, and
        // requestRebind then schedules the pass that redraws the texts.
        notifyPropertyChanged(BR.orderInfo);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroed in the same locked step as the read, so a setOrderInfo that lands during the
            // pass raises a new bit for the next pass.
            mDirtyFlags = 0;
        }
        OrderInfoBean orderInfo = mOrderInfo;
        String itemName = null;
        String priceText = null;
        String timeText = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (orderInfo != null) {
                itemName = orderInfo.itemName;
                // Only a bean that is present gets a price text. A null bean leaves all three
                // texts null rather than showing a bare currency sign.
                priceText = "￥" + StringUtil.formatDecimal(orderInfo.price, 2);
                // updateTime is in milliseconds, as System.currentTimeMillis gives it.
                timeText = DatetimeUtil.getFormatDatetime(orderInfo.updateTime, "yyyy-MM-dd HH:mm:ss");
            }
            // All three texts are written on every qualifying pass, so a recycled row is fully
            // overwritten.
            TextViewBindingAdapter.setText(this.mboundView1, itemName);
            TextViewBindingAdapter.setText(this.mboundView2, priceText);
            TextViewBindingAdapter.setText(this.mboundView3, timeText);
        }
    }
    /**
     * Only the root of adapter_order_list_item is accepted, recognised by the layout tag it still
     * carries. Any other view throws.
     */
    public static AdapterOrderListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/adapter_order_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterOrderListItemBinding(bindingComponent, view);
    }
}
