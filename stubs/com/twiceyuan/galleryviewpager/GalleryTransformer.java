// Stands in for GalleryTransformer of com.twiceyuan:galleryviewpager (served by no registry here): shrinks and fades the pages beside the current one.
package com.twiceyuan.galleryviewpager;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The current page (position 0) is drawn at full size and opacity; a page one width away or more
 * at {@link #MIN_SCALE} and {@link #MIN_ALPHA}, and those in between in proportion.
 */
public class GalleryTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.8f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(Math.abs(position), 1f);
        float scale = 1f - offset * (1f - MIN_SCALE);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - offset * (1f - MIN_ALPHA));
    }
}
