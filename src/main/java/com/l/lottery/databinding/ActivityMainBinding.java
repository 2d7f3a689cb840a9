/*
 * Connects the activity_main layout to code by resolving sixteen views. One variable, a
 * MainActivity, is used as the click listener for btnOpenBox, tvGet, tvMyGift, tvRecord and
 * tvRule. In mDirtyFlags, bit 0x1 marks a listener change and 0x2 a full refresh. setClickListener
 * and invalidateAll set bits and request a rebind; executeBindings clears them and applies the
 * listener again. The other ten public views, such as the pager and the scroll view, take no part
 * in binding and are only exposed as fields.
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

public class ActivityMainBinding extends ViewDataBinding {
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        /**
         * Ten ids map to slots 6 through 15, so mapBindings can find views that take no part in
         * binding, such as the pager at slot 12.
         */
        private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
        static {
            sViewsWithIds.put(R.id.llTitle, 6);
            sViewsWithIds.put(R.id.tvUserId, 7);
            sViewsWithIds.put(R.id.tvTickets, 8);
            sViewsWithIds.put(R.id.ivGameName, 9);
            sViewsWithIds.put(R.id.rlBoxs, 10);
            sViewsWithIds.put(R.id.llBoxs, 11);
            sViewsWithIds.put(R.id.id_viewpager, 12);
            sViewsWithIds.put(R.id.ivLuckTitle, 13);
            sViewsWithIds.put(R.id.hsvLuck, 14);
            sViewsWithIds.put(R.id.llLuckInfo, 15);
        }
        // views
        public final android.widget.Button btnOpenBox;
        public final android.widget.HorizontalScrollView hsvLuck;
        public final com.twiceyuan.galleryviewpager.infiniteViewPager.InfiniteViewPager idViewpager;
        public final android.widget.ImageView ivGameName;
        public final android.widget.ImageView ivLuckTitle;
        public final android.widget.LinearLayout llBoxs;
        public final android.widget.LinearLayout llLuckInfo;
        public final android.widget.LinearLayout llTitle;
        private final android.widget.LinearLayout rootLayout;
        public final android.widget.RelativeLayout rlBoxs;
        public final android.widget.TextView tvGet;
        public final android.widget.TextView tvMyGift;
        public final android.widget.TextView tvRecord;
        public final android.widget.TextView tvRule;
        public final android.widget.TextView tvTickets;
        public final android.widget.TextView tvUserId;
        // variables
        private com.l.lottery.ui.MainActivity clickListener;
        /**
         * Every bit is set at first; the constructor's invalidateAll narrows this to 0x2.
         */
        private long mDirtyFlags = 0xffffffffffffffffL;

        public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
            super(bindingComponent, root, 0);
            // Slots 0 to 5 hold the root and the five clickable views, and slots 6 to 15 come from
            // sViewsWithIds, so the count of 16 must cover index 15.
            final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
            this.btnOpenBox = (android.widget.Button) bindings[4];
            // Tags are cleared only on slots 0 to 5; the id-mapped views keep theirs.
            this.btnOpenBox.setTag(null);
            this.hsvLuck = (android.widget.HorizontalScrollView) bindings[14];
            this.idViewpager = (com.twiceyuan.galleryviewpager.infiniteViewPager.InfiniteViewPager) bindings[12];
            this.ivGameName = (android.widget.ImageView) bindings[9];
            this.ivLuckTitle = (android.widget.ImageView) bindings[13];
            this.llBoxs = (android.widget.LinearLayout) bindings[11];
            this.llLuckInfo = (android.widget.LinearLayout) bindings[15];
            this.llTitle = (android.widget.LinearLayout) bindings[6];
            this.rootLayout = (android.widget.LinearLayout) bindings[0];
            this.rootLayout.setTag(null);
            this.rlBoxs = (android.widget.RelativeLayout) bindings[10];
            this.tvGet = (android.widget.TextView) bindings[1];
            this.tvGet.setTag(null);
            this.tvMyGift = (android.widget.TextView) bindings[5];
            this.tvMyGift.setTag(null);
            this.tvRecord = (android.widget.TextView) bindings[3];
            this.tvRecord.setTag(null);
            this.tvRule = (android.widget.TextView) bindings[2];
            this.tvRule.setTag(null);
            this.tvTickets = (android.widget.TextView) bindings[8];
            this.tvUserId = (android.widget.TextView) bindings[7];
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Assigns instead of ORing: a pending 0x1 is replaced by 0x2, which still
                    // passes the 0x3 test, so the listener is not skipped.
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
                // Other ids return false and change nothing. A value that is not a MainActivity,
                // even another OnClickListener, throws ClassCastException.
                if (BR.clickListener == variableId) {
                    setClickListener((com.l.lottery.ui.MainActivity) variable);
                }
                else {
                    variableSet = false;
                }
            return variableSet;
        }

        /**
         * MainActivity must implement View.OnClickListener, because executeBindings passes it
         * straight to setOnClickListener.
         */
        public void setClickListener(com.l.lottery.ui.MainActivity clickListener) {
            this.clickListener = clickListener;
            synchronized(this) {
                // Example: after a pass the flags are 0; this makes them 0x1, which passes the 0x3
                // test on the next pass.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.clickListener);
            super.requestRebind();
        }
        public com.l.lottery.ui.MainActivity getClickListener() {
            return clickListener;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                // Snapshot and reset happen together under the lock, so a change made during the
                // view updates below sets bits for a later pass.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
        com.l.lottery.ui.MainActivity clickListenerGetClickListener = clickListener;
        // 0x3 covers both the listener bit and the full-refresh bit, so a rebind after
        // invalidateAll also sets the listener on all five views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnOpenBox.setOnClickListener(clickListenerGetClickListener);
            this.tvGet.setOnClickListener(clickListenerGetClickListener);
            this.tvMyGift.setOnClickListener(clickListenerGetClickListener);
            this.tvRecord.setOnClickListener(clickListenerGetClickListener);
            this.tvRule.setOnClickListener(clickListenerGetClickListener);
            }
        }
        public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
            return (ActivityMainBinding)DataBindingUtil.<ActivityMainBinding>inflate(inflater, com.l.lottery.R.layout.activity_main, root, attachToRoot, bindingComponent);
        }
        public static ActivityMainBinding inflate(LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        public static ActivityMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
            // Inflates with no parent and without attaching, then binds directly instead of going
            // through DataBindingUtil.
            return bind(inflater.inflate(com.l.lottery.R.layout.activity_main, null, false), bindingComponent);
        }
        public static ActivityMainBinding bind(android.view.View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        public static ActivityMainBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
            // Only a view tagged as the root of activity_main is accepted; anything else throws
            // RuntimeException.
            if (!"layout/activity_main_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new ActivityMainBinding(bindingComponent, view);
        }
        /* flag mapping
            flag 0 (0x1L): clickListener
            flag 1 (0x2L): null
        flag mapping end*/
    }
