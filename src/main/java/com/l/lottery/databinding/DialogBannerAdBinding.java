/*
 * Gives DialogFragmentBannerAd typed access to the banner and the close icon of dialog_banner_ad.
 * Both are resolved once by mapBindings from the ids in sViewsWithIds, with the root at slot 0.
 * There is nothing to bind: setVariable rejects every id, and a pass does no more than clear the
 * single dirty flag that invalidateAll sets, all under the binding's lock.
 */
package com.l.lottery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.l.lottery.R;
import com.planet.bannerlibrary.BannerView;

/**
 * Holds the views of dialog_banner_ad. It has no variables; DialogFragmentBannerAd fills the
 * banner and handles the close icon itself.
 */
public class DialogBannerAdBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Both views are looked up by id. Only the root relies on its tag.
        sViewsWithIds.put(R.id.gvf_op_advert, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
    }
    // views
    public final BannerView gvfOpAdvert;
    public final ImageView ivClose;
    private final LinearLayout mboundView0;

    /**
     * Every bit is set at construction, so the binding is pending until its first pass.
     */
    private long mDirtyFlags = -1L;
    public DialogBannerAdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots, 0 to 2. A new slot above 2 needs a larger count.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Views found by id keep their tags. Only the root's tag is cleared below.
        this.gvfOpAdvert = (BannerView) bindings[1];
        this.ivClose = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag has done its work once bind has matched it, and setRootTag then attaches
        // this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single flag. With no variables, a pass has nothing to apply.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The switch has only a default case, so every id reaches it and the result is false.
        switch (variableId) {
            default:
                variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        // Only clears the flag, so hasPendingBindings reports false once a pass has run.
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Any view without the dialog_banner_ad tag, such as a root from another layout, throws
     * instead of being bound.
     */
    public static DialogBannerAdBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/dialog_banner_ad_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogBannerAdBinding(bindingComponent, view);
    }
}
