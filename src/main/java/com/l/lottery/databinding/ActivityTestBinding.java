package com.l.lottery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.l.lottery.R;

/**
 * Binds activity_test. It exposes the scrolling notice text but has no variables.
 */
public class ActivityTestBinding extends ViewDataBinding {
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
        static {
            // The notice has no expression. It is only looked up, at index 1, with the root at 0.
            sViewsWithIds.put(R.id.TextViewNotice, 1);
        }
        // views
        private final android.widget.LinearLayout rootLayout;
        public final com.common.framework.view.customview.AutoScrollTextView textViewNotice;
        private long mDirtyFlags = 0xffffffffffffffffL;

        public ActivityTestBinding(DataBindingComponent bindingComponent, View root) {
            super(bindingComponent, root, 0);
            final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
            this.rootLayout = (android.widget.LinearLayout) bindings[0];
            this.rootLayout.setTag(null);
            this.textViewNotice = (com.common.framework.view.customview.AutoScrollTextView) bindings[1];
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // 0x1 is the only flag, the invalidate-all bit.
                    mDirtyFlags = 0x1L;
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
        public static ActivityTestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        public static ActivityTestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
            return (ActivityTestBinding)DataBindingUtil.<ActivityTestBinding>inflate(inflater, com.l.lottery.R.layout.activity_test, root, attachToRoot, bindingComponent);
        }
        public static ActivityTestBinding inflate(LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        public static ActivityTestBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
            // Inflated with a null parent, so the root has no layout params from a container.
            return bind(inflater.inflate(com.l.lottery.R.layout.activity_test, null, false), bindingComponent);
        }
        public static ActivityTestBinding bind(android.view.View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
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
