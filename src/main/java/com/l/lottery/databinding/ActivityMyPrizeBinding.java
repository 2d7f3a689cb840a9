/*
 * Connects the activity_my_prize layout to code. It maps the root plus three views found by id:
 * the empty view, the swipe refresh layout and the recycler view. Three integer variables can be
 * set through setVariable or their own setters. No variable is bound to a view: the setters only
 * store values for the getters, and executeBindings only clears mDirtyFlags.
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

public class ActivityMyPrizeBinding extends ViewDataBinding {
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        /**
         * Slots 1 to 3 come from these ids; slot 0 is the root.
         */
        private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
        static {
            sViewsWithIds.put(R.id.ll_empty_view, 1);
            sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
            sViewsWithIds.put(R.id.recyclerview, 3);
        }
        // views
        public final android.widget.LinearLayout llEmptyView;
        private final android.widget.LinearLayout rootLayout;
        public final com.common.framework.view.recyclerview.XRecyclerView recyclerview;
        public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
        // variables
        private int blueNum;
        private int greenNum;
        private int redNum;
        /**
         * Holds all ones only until the constructor's invalidateAll sets it to 0x8.
         */
        private long mDirtyFlags = 0xffffffffffffffffL;

        public ActivityMyPrizeBinding(DataBindingComponent bindingComponent, View root) {
            super(bindingComponent, root, 0);
            final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
            this.llEmptyView = (android.widget.LinearLayout) bindings[1];
            this.rootLayout = (android.widget.LinearLayout) bindings[0];
            // Only the root's tag is cleared; the three id-mapped views keep theirs.
            this.rootLayout.setTag(null);
            this.recyclerview = (com.common.framework.view.recyclerview.XRecyclerView) bindings[3];
            this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // 0x8 is the only bit any method here sets, so hasPendingBindings is true only
                    // between invalidateAll and the next executeBindings.
                    mDirtyFlags = 0x8L;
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
                // Each value is cast to int by unboxing, so null throws NullPointerException and a
                // non-Integer throws ClassCastException; unknown ids return false.
                if (BR.blueNum == variableId) {
                    setBlueNum((int) variable);
                }
                else if (BR.greenNum == variableId) {
                    setGreenNum((int) variable);
                }
                else if (BR.redNum == variableId) {
                    setRedNum((int) variable);
                }
                else {
                    variableSet = false;
                }
            return variableSet;
        }

        public void setGreenNum(int greenNum) {
            // Stores the value without setting a dirty bit or requesting a rebind, so no view
            // changes. The red and blue setters below behave the same way.
            this.greenNum = greenNum;
        }
        public int getGreenNum() {
            return greenNum;
        }
        public void setRedNum(int redNum) {
            this.redNum = redNum;
        }
        public int getRedNum() {
            return redNum;
        }
        public void setBlueNum(int blueNum) {
            this.blueNum = blueNum;
        }
        public int getBlueNum() {
            return blueNum;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                // Nothing is bound after the flags are cleared, so a rebind pass leaves the views
                // as they are.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
        }
        public static ActivityMyPrizeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        public static ActivityMyPrizeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
            return (ActivityMyPrizeBinding)DataBindingUtil.<ActivityMyPrizeBinding>inflate(inflater, com.l.lottery.R.layout.activity_my_prize, root, attachToRoot, bindingComponent);
        }
        public static ActivityMyPrizeBinding inflate(LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        public static ActivityMyPrizeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
            return bind(inflater.inflate(com.l.lottery.R.layout.activity_my_prize, null, false), bindingComponent);
        }
        public static ActivityMyPrizeBinding bind(android.view.View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        public static ActivityMyPrizeBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
            if (!"layout/activity_my_prize_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new ActivityMyPrizeBinding(bindingComponent, view);
        }
    }
