/*
 * Connects the activity_qa layout to code, with no variables and no views besides the root. The
 * constructor maps a single slot, clears the root's tag and requests one rebind. setVariable
 * rejects every id and executeBindings only clears the dirty bit. The class is therefore used just
 * to inflate or bind the layout and to check its root tag.
 */
package com.l.lottery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityQaBinding extends ViewDataBinding {
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        /**
         * Null because no view is looked up by id; mapBindings resolves only the root.
         */
        private static final android.util.SparseIntArray sViewsWithIds = null;
        // views
        private final android.widget.LinearLayout rootLayout;
        /**
         * Reduced to 0x1 by the constructor's invalidateAll and to 0 by the next executeBindings;
         * only another invalidateAll sets it again.
         */
        private long mDirtyFlags = 0xffffffffffffffffL;

        public ActivityQaBinding(DataBindingComponent bindingComponent, View root) {
            super(bindingComponent, root, 0);
            final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
            this.rootLayout = (android.widget.LinearLayout) bindings[0];
            this.rootLayout.setTag(null);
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
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, Object variable) {
            boolean variableSet = true;
                // Every id, including BR ids that other layouts accept, returns false, so callers
                // can tell nothing was applied.
                variableSet = false;
            return variableSet;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                // Clearing the bit is the whole pass; there is nothing to bind.
                mDirtyFlags = 0;
            }
        }
        public static ActivityQaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        public static ActivityQaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
            return (ActivityQaBinding)DataBindingUtil.<ActivityQaBinding>inflate(inflater, com.l.lottery.R.layout.activity_qa, root, attachToRoot, bindingComponent);
        }
        public static ActivityQaBinding inflate(LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        public static ActivityQaBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
            return bind(inflater.inflate(com.l.lottery.R.layout.activity_qa, null, false), bindingComponent);
        }
        public static ActivityQaBinding bind(android.view.View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        public static ActivityQaBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
            // Only a view tagged as the root of activity_qa is accepted; any other view throws
            // RuntimeException.
            if (!"layout/activity_qa_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new ActivityQaBinding(bindingComponent, view);
        }
        /* flag mapping
            flag 0 (0x1L): null
        flag mapping end*/
    }
