// Stands in for InfinitePagerAdapter of com.twiceyuan:galleryviewpager (served by no registry here): repeats the pages of a wrapped PagerAdapter.
package com.twiceyuan.galleryviewpager.infiniteViewPager;

import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Repeats the wrapped adapter's pages {@link #LOOPS} times: page {@code p} is the wrapped page
 * {@code p % count}. A change announced by the wrapped adapter's notifyDataSetChanged is announced
 * by this one too, so the pager showing it refreshes.
 */
public class InfinitePagerAdapter extends PagerAdapter {

    /**
     * Enough turns for a user in either direction from the middle, while the pager's scroll offset
     * (page index times page width) stays well inside an int.
     */
    static final int LOOPS = 100;

    private final PagerAdapter adapter;

    public InfinitePagerAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    int getRealCount() {
        return adapter.getCount();
    }

    @Override
    public int getCount() {
        return getRealCount() * LOOPS;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return adapter.instantiateItem(container, position % getRealCount());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The wrapped list may have become empty since the page was made.
        int count = getRealCount();
        adapter.destroyItem(container, count == 0 ? position : position % count, object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return adapter.isViewFromObject(view, object);
    }

    @Override
    public int getItemPosition(Object object) {
        return adapter.getItemPosition(object);
    }
}
