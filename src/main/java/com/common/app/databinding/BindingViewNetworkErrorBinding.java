/*
 * Binds the network-error layout, which exposes only its root LinearLayout and takes no variables.
 * Its dirty flag serves only the rebind cycle: invalidation sets it, hasPendingBindings reports
 * it, and executeBindings clears it without touching any view. When this layout is included in
 * base_view, the parent invalidates and executes this binding along with its own.
 */
package com.common.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.common.app.R;

public class BindingViewNetworkErrorBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Root view of the layout, held in slot 0 of the mapping.
     */
    public final LinearLayout llNetworkInvalid;

    private long mDirtyFlags = -1L;

    public BindingViewNetworkErrorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, holding the root alone.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.llNetworkInvalid = (LinearLayout) bindings[0];
        this.llNetworkInvalid.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit, so the binding is either pending or not.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled, so every call reports false and stores nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Only clears the flag, after which hasPendingBindings returns false until the next
            // invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }

    public static BindingViewNetworkErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BindingViewNetworkErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (BindingViewNetworkErrorBinding) DataBindingUtil.inflate(inflater, R.layout.binding_view_network_error, root, attachToRoot, bindingComponent);
    }

    public static BindingViewNetworkErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BindingViewNetworkErrorBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the view through bind, so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.binding_view_network_error, null, false), bindingComponent);
    }

    public static BindingViewNetworkErrorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BindingViewNetworkErrorBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag differs from this layout's, or is missing, makes bind throw a
        // RuntimeException instead of returning a binding.
        if (!"layout/binding_view_network_error_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new BindingViewNetworkErrorBinding(bindingComponent, view);
        }
    }
}
