// Stands in for BannerImageLoader of the maker's com.planet.bannerlibrary (served by no registry here): puts one banner image into an ImageView.
package com.planet.bannerlibrary.imageloader;

import android.content.Context;
import android.widget.ImageView;

/**
 * @param <T> the type of the entries given to {@code BannerView.setImages}
 */
public abstract class BannerImageLoader<T> {

    public abstract void displayImage(Context context, T path, ImageView imageView);
}
