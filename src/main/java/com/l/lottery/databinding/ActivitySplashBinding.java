/*
 * Resolves the splash layout's views once, in the constructor, through mapBindings. Slot 0 is the
 * root, and the progress bar and advert container land in the slots that sViewsWithIds gives their
 * ids. With no variables, the dirty-flag cycle is the only state: invalidateAll sets the flag and
 * schedules a pass, executeBindings clears it, and hasPendingBindings reports whether it is still
 * set. Every access to mDirtyFlags holds the binding's own lock, so a pass and an invalidation
 * never interleave on it. bind is the way in for a view that is already inflated, and it checks
 * the layout tag before constructing.
 */
package com.l.lottery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.l.lottery.R;

/**
 * Binds activity_splash. It exposes the advert container and the progress bar but has no
 * variables.
 */
public class ActivitySplashBinding extends ViewDataBinding {
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
        static {
            // Neither view has an expression. They are only looked up, at indexes 1 and 2, with
            // the root at 0.
            sViewsWithIds.put(R.id.progressBar, 1);
            sViewsWithIds.put(R.id.spreadlayout, 2);
        }
        // views
        public final android.widget.ProgressBar progressBar;
        private final android.widget.RelativeLayout rootLayout;
        public final android.widget.RelativeLayout spreadlayout;
        /**
         * Starts with every bit set, so the binding counts as pending even before the
         * constructor's invalidateAll narrows it to 0x1.
         */
        private long mDirtyFlags = 0xffffffffffffffffL;

        public ActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
            super(bindingComponent, root, 0);
            // Three is the slot count, so an id mapped in sViewsWithIds to an index of 3 or more
            // would not fit.
            final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
            this.progressBar = (android.widget.ProgressBar) bindings[1];
            this.rootLayout = (android.widget.RelativeLayout) bindings[0];
            // The root's layout tag is cleared once it has served its purpose, and setRootTag then
            // ties the root to this binding instead.
            this.rootLayout.setTag(null);
            this.spreadlayout = (android.widget.RelativeLayout) bindings[2];
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // 0x1 is the only flag, the invalidate-all bit.
                    mDirtyFlags = 0x1L;
            }
            // Called after the lock is released, so a pass is never scheduled while mDirtyFlags is
            // held.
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
        public static ActivitySplashBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
            // Only a root inflated from activity_splash carries this tag. Any other view throws a
            // RuntimeException.
            if (!"layout/activity_splash_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new ActivitySplashBinding(bindingComponent, view);
        }
        /* flag mapping
            flag 0 (0x1L): null
        flag mapping end*/
    }
