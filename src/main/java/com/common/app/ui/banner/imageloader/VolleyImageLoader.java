/*
 * Banner image loader for AdvertInfoBean items: displayImage passes the bean's imgUrl to
 * ImageUtil.loadImage for the given ImageView.
 */
package com.common.app.ui.banner.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.common.app.bean.AdvertInfoBean;
import com.common.framework.util.ImageUtil;
import com.planet.bannerlibrary.imageloader.BannerImageLoader;

public class VolleyImageLoader extends BannerImageLoader<AdvertInfoBean> {
    @Override
    public void displayImage(Context context, AdvertInfoBean path, ImageView imageView) {
        ImageUtil.loadImage(imageView, path.imgUrl);
    }
}
