/*
 * Connects the activity_cservice layout to code. The constructor resolves four views, and one
 * click listener variable is attached to tvKefuQQ and tvQa. In mDirtyFlags, bit 0x1 marks a
 * listener change and 0x2 marks a full refresh. setClickListener and invalidateAll set bits and
 * request a rebind; executeBindings later clears the bits and applies the listener.
 */
package com.l.lottery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.l.lottery.BR;
import com.l.lottery.R;

public class ActivityCserviceBinding extends ViewDataBinding {
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        /**
         * Maps llQA's id to slot 3 of the array mapBindings returns, so it is found by id rather
         * than by a binding tag.
         */
        private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
        static {
            sViewsWithIds.put(R.id.llQA, 3);
        }
        // views
        public final android.widget.LinearLayout llQA;
        private final android.widget.LinearLayout rootLayout;
        public final android.widget.TextView tvKefuQQ;
        public final android.widget.TextView tvQa;
        // variables
        private View.OnClickListener clickListener;
        /**
         * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2
         * before any binding runs.
         */
        private long mDirtyFlags = 0xffffffffffffffffL;

        public ActivityCserviceBinding(DataBindingComponent bindingComponent, View root) {
            super(bindingComponent, root, 0);
            // Four slots: 0 is the root, 1 and 2 are the two text views, and 3 is llQA from
            // sViewsWithIds.
            final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
            this.llQA = (android.widget.LinearLayout) bindings[3];
            this.rootLayout = (android.widget.LinearLayout) bindings[0];
            // Tags are cleared on slots 0 to 2 after lookup; llQA's tag is not touched.
            this.rootLayout.setTag(null);
            this.tvKefuQQ = (android.widget.TextView) bindings[1];
            this.tvKefuQQ.setTag(null);
            this.tvQa = (android.widget.TextView) bindings[2];
            this.tvQa.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Assigns rather than ORs, so a pending listener bit is replaced by the
                    // full-refresh bit, which executeBindings' 0x3 mask still covers.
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
        public boolean setVariable(int variableId, Object variable) {
            boolean variableSet = true;
                // Only BR.clickListener is accepted. Any other id returns false and changes
                // nothing, and a value that is not an OnClickListener throws ClassCastException.
                if (BR.clickListener == variableId) {
                    setClickListener((View.OnClickListener) variable);
                }
                else {
                    variableSet = false;
                }
            return variableSet;
        }

        public void setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            synchronized(this) {
                // Example: flags at 0 become 0x1, and 0x1 & 0x3 is nonzero, so the next
                // executeBindings sets the listener on both text views again.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.clickListener);
            super.requestRebind();
        }
        public View.OnClickListener getClickListener() {
            return clickListener;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                // Flags are read and reset under the lock, so a setter running at the same time
                // either lands in this pass or sets fresh bits for the next one.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
        android.view.View.OnClickListener clickListenerGetClickListener = clickListener;
        // Either a listener change or a full refresh sets the listener again; a null listener is
        // passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvKefuQQ.setOnClickListener(clickListenerGetClickListener);
            this.tvQa.setOnClickListener(clickListenerGetClickListener);
            }
        }
        public static ActivityCserviceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        public static ActivityCserviceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
            return (ActivityCserviceBinding)DataBindingUtil.<ActivityCserviceBinding>inflate(inflater, com.l.lottery.R.layout.activity_cservice, root, attachToRoot, bindingComponent);
        }
        public static ActivityCserviceBinding inflate(LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        public static ActivityCserviceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
            // Inflates with no parent and without attaching, then binds the result directly
            // instead of going through DataBindingUtil.
            return bind(inflater.inflate(com.l.lottery.R.layout.activity_cservice, null, false), bindingComponent);
        }
        public static ActivityCserviceBinding bind(android.view.View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        public static ActivityCserviceBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
            // The view must carry this layout's root tag; any other view, including the root of a
            // different layout, throws RuntimeException.
            if (!"layout/activity_cservice_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new ActivityCserviceBinding(bindingComponent, view);
        }
        /* flag mapping
            flag 0 (0x1L): clickListener
            flag 1 (0x2L): null
        flag mapping end*/
    }
