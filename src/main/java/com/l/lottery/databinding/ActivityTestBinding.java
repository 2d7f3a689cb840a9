/*
 * Wraps the test screen's root layout in a binding that has no variables and exposes no views, and
 * mapBindings is asked for a single slot, the root at index 0. Its only state is the one dirty
 * flag: invalidateAll sets it and schedules a pass, executeBindings clears it under the binding's
 * lock, and hasPendingBindings reports whether it is still set. bind accepts only a view whose tag
 * names this layout.
 */
package com.l.lottery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binds activity_test. It has no variables and exposes no views.
 */
public class ActivityTestBinding extends ViewDataBinding {
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        // The notice has no expression, and TestActiivty finds it by id, so only the root is bound.
        private static final android.util.SparseIntArray sViewsWithIds = null;
        // views
        private final android.widget.LinearLayout rootLayout;
        /**
         * All bits are set at construction, which keeps the binding pending until the first pass,
         * even before invalidateAll narrows the value to 0x1.
         */
        private long mDirtyFlags = 0xffffffffffffffffL;

        public ActivityTestBinding(DataBindingComponent bindingComponent, View root) {
            super(bindingComponent, root, 0);
            final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
            this.rootLayout = (android.widget.LinearLayout) bindings[0];
            // Clearing the root's layout tag here leaves setRootTag free to attach this binding to
            // the root.
            this.rootLayout.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // 0x1 is the only flag, the invalidate-all bit.
                    mDirtyFlags = 0x1L;
            }
            // Scheduling happens outside the synchronized block, so the lock is held only for the
            // flag write.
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
        public boolean setVariable(int variableId, Object variable) {
            boolean variableSet = true;
                // Every variable id is rejected, so this always returns false.
                variableSet = false;
            return variableSet;
        }

        @Override
        protected void executeBindings() {
            // Clearing the flags is all a rebind does. It lets hasPendingBindings return false.
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
        }
        public static ActivityTestBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
            // Only a root inflated from activity_test carries this tag. Any other view throws a
            // RuntimeException.
            if (!"layout/activity_test_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new ActivityTestBinding(bindingComponent, view);
        }
        /* flag mapping
            flag 0 (0x1L): null
        flag mapping end*/
    }
