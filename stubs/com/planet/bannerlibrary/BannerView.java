// Stands in for BannerView of the maker's com.planet.bannerlibrary (served by no registry here): pages through banner images and reports taps.
package com.planet.bannerlibrary;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.planet.bannerlibrary.imageloader.BannerImageLoader;
import com.planet.bannerlibrary.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per entry of {@link #setImages}, each an ImageView filled by the
 * {@link BannerImageLoader}; a tap on a page calls {@link OnBannerListener#OnBannerClick} with its
 * index. The setters chain, and {@link #start()} shows what they set.
 */
public class BannerView extends ViewPager {

    private List<?> images = new ArrayList<>();
    private BannerImageLoader imageLoader;
    private OnBannerListener bannerListener;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerView setImages(List<?> images) {
        this.images = images;
        return this;
    }

    /** This banner has a single look (the images alone), so the style changes nothing. */
    public BannerView setBannerStyle(int bannerStyle) {
        return this;
    }

    public BannerView setImageLoader(BannerImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public BannerView setOnBannerListener(OnBannerListener listener) {
        this.bannerListener = listener;
        return this;
    }

    public void start() {
        setAdapter(new ImagesAdapter());
    }

    private class ImagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images == null ? 0 : images.size();
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(position), imageView);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerListener != null) {
                        bannerListener.OnBannerClick(position);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
