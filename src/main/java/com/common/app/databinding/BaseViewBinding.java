/*
 * Binds the base_view layout: a root LinearLayout holding a title frame, a content container, and
 * two included layouts for an empty-content message and a network-error panel. The only variable,
 * emptyTip, is stored here and marked dirty with a bit flag. On the next rebind it is passed down
 * to the included empty-content binding, which writes it to its TextView. Instances come from the
 * static inflate or bind factories; the constructor maps the views, registers the included
 * bindings and invalidates everything so the first pass pushes the current tip.
 */
package com.common.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.common.app.BR;
import com.common.app.R;

public class BaseViewBinding extends ViewDataBinding {

    /**
     * Describes the layouts included in the root view (index 0), giving the two child layouts
     * binding slots 1 and 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expressions to slots 3 and 4, so mapBindings can find
     * them.
     */
    private static final SparseIntArray sViewsWithIds;

    public final FrameLayout flTitle;
    public final BindingViewEmptyContentBinding llEmptyContent;
    public final BindingViewNetworkErrorBinding llNetworkError;

    private final LinearLayout mboundView0;
    public final RelativeLayout rlContainer;

    private String mEmptyTip;
    /**
     * Starts with all bits set, but the constructor replaces it with the full-invalidation bit
     * before any pass reads it. Bit 4 means emptyTip changed and bit 8 means everything is
     * invalidated.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"binding_view_empty_content", "binding_view_network_error"}, new int[]{1, 2}, new int[]{R.layout.binding_view_empty_content, R.layout.binding_view_network_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_title, 3);
        sViewsWithIds.put(R.id.rl_container, 4);
    }

    public BaseViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        // Five slots: the root at 0, the includes at 1 and 2, and the id-only views at 3 and 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.flTitle = (FrameLayout) bindings[3];
        this.llEmptyContent = (BindingViewEmptyContentBinding) bindings[1];
        // Marks each included binding as contained in this one, so its rebind requests are routed
        // through this binding.
        this.setContainedBinding(this.llEmptyContent);
        this.llNetworkError = (BindingViewNetworkErrorBinding) bindings[2];
        this.setContainedBinding(this.llNetworkError);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root once mapping has located it; setRootTag below then
        // attaches this binding to the view.
        this.mboundView0.setTag(null);
        this.rlContainer = (RelativeLayout) bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, which drops a pending emptyTip bit; the value 8 alone
            // still passes the 0xc test in executeBindings.
            this.mDirtyFlags = 8L;
        }

        // Children are invalidated as well, so their own views are refreshed in the same pass.
        this.llEmptyContent.invalidateAll();
        this.llNetworkError.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock first, and the children are queried outside it.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.llEmptyContent.hasPendingBindings()) {
            return true;
        } else if (this.llNetworkError.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.emptyTip:
                this.setEmptyTip((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setEmptyTip(String emptyTip) {
        this.mEmptyTip = emptyTip;
        synchronized (this) {
            // ORing keeps an earlier invalidation bit set, so both reasons survive until the next
            // pass.
            this.mDirtyFlags |= 4L;
        }

        // Observers of emptyTip are told before the rebind is scheduled.
        this.notifyPropertyChanged(BR.emptyTip);
        super.requestRebind();
    }

    public String getEmptyTip() {
        return this.mEmptyTip;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter running during this pass
            // raises a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String emptyTip = this.mEmptyTip;
        // 0xc is 4 plus 8. After setEmptyTip alone the flags are 4, and 4 & 12 = 4; after
        // invalidateAll they are 8, and 8 & 12 = 8. Either case forwards the tip, null included.
        if ((dirtyFlags & 0xcL) != 0L) {
            this.llEmptyContent.setEmptyTip(emptyTip);
        }

        // Runs the children's pending bindings inside this pass, so the forwarded tip reaches the
        // TextView without waiting for another frame.
        executeBindingsOn(this.llEmptyContent);
        executeBindingsOn(this.llNetworkError);
    }

    public static BaseViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BaseViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (BaseViewBinding) DataBindingUtil.inflate(inflater, com.l.lottery.R.layout.base_view, root, attachToRoot, bindingComponent);
    }

    public static BaseViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BaseViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(com.l.lottery.R.layout.base_view, null, false), bindingComponent);
    }

    public static BaseViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BaseViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // equals is called on the literal, so a view with no tag also fails the check and the
        // message reads "null" rather than a NullPointerException being thrown.
        if (!"layout/base_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new BaseViewBinding(bindingComponent, view);
        }
    }
}
