/*
 * Callbacks for an ad view being displayed, failing, clicked or closed, each keyed by name.
 */
package com.common.app.advert;

public interface AdViewListener {
	void onAdDisplay(String name);

	void onAdFailed(String name);

	void onAdClick(String name);

	void onAdClose(String name);
}
