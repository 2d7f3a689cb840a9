/*
 * Binds the lottery_toolbar layout and exposes its ToolBarTop child as a public field, so
 * activities can configure the shared top bar. The static viewIds table tells mapBindings which
 * slot receives the toolbar view. The constructor takes the root from slot 0 and the toolbar from
 * slot 1, then calls invalidateAll. No variables exist, so executeBindings only clears the dirty
 * flag under the instance lock. The inflate overloads end either in DataBindingUtil.inflate or in
 * bind, which rejects views whose root tag does not match this layout.
 */
package com.l.lottery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.common.app.ui.bar.ToolBarTop;
import com.l.lottery.R;

public class LotteryToolbarBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps the toolbar_top id to slot 1, so mapBindings stores that view at bindings[1] and the
     * cast below finds it there.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.toolbar_top, 1);
    }

    /**
     * All bits set until invalidateAll sets it to bit 0; executeBindings later clears it to zero.
     */
    private long mDirtyFlags = -1L;

    public final ToolBarTop toolbarTop;
    
    private final LinearLayout rootLayout;

    public LotteryToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A count of 2 reserves slot 0 for the root and slot 1 for the toolbar entry registered in
        // viewIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag on the root after mapping has read it.
        this.rootLayout.setTag(null);
        // Activities read this field after casting getTopbarViewBinding to this type.
        this.toolbarTop = (ToolBarTop) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag, including the initial -1, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because the layout has no variables to accept.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copy and reset happen together under the lock; the copy is unused since nothing
            // is bound.
            mDirtyFlags = 0;
        }
    }
    

    public static LotteryToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LotteryToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LotteryToolbarBinding)DataBindingUtil.inflate(inflater, R.layout.lottery_toolbar, root, attachToRoot, bindingComponent);
    }
    public static LotteryToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LotteryToolbarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root gets no container layout params.
        return bind(inflater.inflate(R.layout.lottery_toolbar, null, false), bindingComponent);
    }
    public static LotteryToolbarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LotteryToolbarBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag from any other layout, or a null tag, fails this check and throws.
        if (!"layout/lottery_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LotteryToolbarBinding(bindingComponent, view);
    }
}
