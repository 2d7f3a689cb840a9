/*
 * Callbacks for the outcome of an ad; SplashAd calls onAdDismissed when its countdown runs out.
 */
package com.common.app.advert;

import com.common.app.bean.AdvertInfoBean;

public interface AdReceiveListener {
	void onReceive(AdvertInfoBean advertInfoBean);

	void onNoAd(AdvertInfoBean advertInfoBean);

	void onAdDismissed();
}
