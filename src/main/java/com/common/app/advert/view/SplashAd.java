/*
 * Shows a splash ad whose skip label counts down once a second, then asks the listener to dismiss
 * it. The constructor inflates the view, loads the image, wires the image and the skip text to one
 * click listener, and posts the first tick. The handler then reposts itself every delayMillis.
 * Tapping the image opens the ad's redirect link through ADClickEvent.
 */
package com.common.app.advert.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.app.R;
import com.common.app.advert.ADClickEvent;
import com.common.app.advert.AdReceiveListener;
import com.common.app.bean.AdvertInfoBean;
import com.common.framework.util.ImageUtil;

public class SplashAd {
	private Activity activity;
	private AdvertInfoBean advert;
	private ImageView adImage;
	private TextView skipText;
	private AdReceiveListener listener;

	private long delayMillis = 1000;
	private int countdown = 5;

	public SplashAd(Activity activity, ViewGroup adviewParent, AdvertInfoBean advert, AdReceiveListener listener) {
		this.activity = activity;
		this.advert = advert;
		this.listener = listener;

		// With no activity or no parent, nothing is inflated and no tick is posted, so the
		// listener is never called.
		if(activity == null || adviewParent == null) {
			return;
		}
		View adView = LayoutInflater.from(activity).inflate(R.layout.view_splash_ad, null);
		adImage = (ImageView) adView.findViewById(R.id.iv_splash);
		skipText = (TextView) adView.findViewById(R.id.tv_skip);

		ImageUtil.loadImage(adImage, advert.imgUrl);

		adImage.setOnClickListener(adClickListener);
		skipText.setOnClickListener(adClickListener);
		skipText.setText(String.format("跳过 %d s", countdown));

		adviewParent.addView(adView);

		handler.sendEmptyMessageDelayed(1, delayMillis);
	}

	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
				case 1:
					// Starting from 5, the ticks show 4, 3, 2, 1 and the fifth tick dismisses.
					// Skip sets the count to 0, so dismissal waits for the next tick, where the
					// count reaches -1.
					countdown--;
					if(listener != null && countdown <= 0) {
						listener.onAdDismissed();
						return;
					}

					skipText.setText(String.format("跳过 %d s", countdown));
					handler.sendEmptyMessageDelayed(1, delayMillis);
					break;
			}
		}
	};
	View.OnClickListener adClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if(v.getId() == R.id.iv_splash) {
				ADClickEvent.onCliCk(activity, advert.redirectUrl, advert.title);
			} else if(v.getId() == R.id.tv_skip) {
				countdown = 0;
			}
		}
	};
}
