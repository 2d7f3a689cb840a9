// Stands in for InfiniteViewPager of com.twiceyuan:galleryviewpager (served by no registry here): a ViewPager that turns both ways through an InfinitePagerAdapter.
package com.twiceyuan.galleryviewpager.infiniteViewPager;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Given an {@link InfinitePagerAdapter}, it moves from the first round of pages to the same page
 * in the middle round (when the adapter is set, and when its pages first arrive), so the user can
 * turn pages left as well as right.
 */
public class InfiniteViewPager extends ViewPager {

    private final DataSetObserver middleKeeper = new DataSetObserver() {
        @Override
        public void onChanged() {
            moveToMiddle();
        }
    };

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        PagerAdapter old = getAdapter();
        if (old != null) {
            old.unregisterDataSetObserver(middleKeeper);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            // Runs after the pager's own observer, so the pager already knows the new count.
            adapter.registerDataSetObserver(middleKeeper);
            moveToMiddle();
        }
    }

    private void moveToMiddle() {
        if (!(getAdapter() instanceof InfinitePagerAdapter)) {
            return;
        }
        int count = ((InfinitePagerAdapter) getAdapter()).getRealCount();
        int current = getCurrentItem();
        if (count > 0 && current < count) {
            setCurrentItem(count * (InfinitePagerAdapter.LOOPS / 2) + current, false);
        }
    }
}
