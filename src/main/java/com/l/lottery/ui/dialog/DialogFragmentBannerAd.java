/*
 * Shows a dialog holding a banner with at most one ad. Once the views are bound, it asks the
 * advert cache for banner data. If an ad arrives, the banner becomes visible and starts with that
 * single entry. A banner click stores the ad's redirect URL and title and passes them to
 * ADClickEvent, and the same fields let a later permission result repeat the click. The close icon
 * dismisses the dialog, which spans the full screen width and matches the parent height.
 */
package com.l.lottery.ui.dialog;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.common.app.advert.ADClickEvent;
import com.common.app.advert.AdReceiveListener;
import com.common.app.base.BaseDataBindingDialogFragment;
import com.common.app.base.IDialogListener;
import com.common.app.bean.AdvertInfoBean;
import com.common.app.data.cache.AdvertCacheManager;
import com.common.app.ui.banner.imageloader.VolleyImageLoader;
import com.common.framework.util.ToastUtil;
import com.l.lottery.R;
import com.l.lottery.databinding.DialogBannerAdBinding;
import com.planet.bannerlibrary.BannerView;
import com.planet.bannerlibrary.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告弹框
 */

public class DialogFragmentBannerAd extends BaseDataBindingDialogFragment<DialogBannerAdBinding> {
    private ImageView closeView;
    private BannerView bannerView;
    /**
     * title and redirectUrl are written only by a banner click and stay null until then.
     */
    private String title;
    private String redirectUrl;

    public static DialogFragmentBannerAd newInstance() {
        return new DialogFragmentBannerAd();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_banner_ad;
    }

    @Override
    protected void initViews(View rootView) {
        // The close listener is attached before loadData, so both views are bound before the ad
        // callback touches bannerView.
        closeView = getContentViewBinding().ivClose;
        bannerView = getContentViewBinding().gvfOpAdvert;
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        loadData();
    }

    @Override
    protected void loadData() {
        AdvertCacheManager.getInstance().getBannerData(new AdReceiveListener() {
            @Override
            public void onReceive(final AdvertInfoBean data) {
                // Null data leaves the banner with whatever visibility the layout gives it.
                if (data != null) {
                    bannerView.setVisibility(View.VISIBLE);
                    // A one-element list, so the click position indexes this single ad.
                    final List<AdvertInfoBean> images = new ArrayList<>();
                    images.add(data);
                    bannerView.setImages(images)
                            .setBannerStyle(1)
                            .setImageLoader(new VolleyImageLoader())
                            .setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    // Stored in fields, not locals, so onRequestPermissionsResult
                                    // can pass the same values to ADClickEvent again.
                                    redirectUrl = images.get(position).redirectUrl;
                                    title = images.get(position).title;
                                    ADClickEvent.onCliCk(activity,redirectUrl,title);
                                }
                            })
                            .start();
                }
            }

            @Override
            public void onNoAd(AdvertInfoBean error) {

            }

            @Override
            public void onAdDismissed() {

            }
        });
    }

    public void setInfo(double amount, IDialogListener.OneButtonListener listener) {

    }

    @Override
    public ViewGroup.LayoutParams getDialogLayoutParams() {
        // The width is the default display's width in pixels; for example, a 1080 px wide screen
        // gives a 1080 px wide dialog.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return new ViewGroup.LayoutParams(dm.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Reads only the first entry; an interrupted request gives none. If that entry is storage
     * write access and it was granted, the stored ad click is replayed. Otherwise a toast reports
     * the missing download permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissions.length > 0 && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0])) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Uses the values from the most recent banner click; if no click happened, both
                // are null.
                ADClickEvent.onCliCk(activity,redirectUrl,title);
            } else {
                ToastUtil.toast(activity, "没有下载权限");
            }
        }
    }
}
