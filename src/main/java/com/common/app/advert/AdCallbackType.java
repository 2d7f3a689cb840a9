/*
 * String tags that mark an ad callback as either a received ad or no ad.
 */
package com.common.app.advert;

public class AdCallbackType {
	/** 接收到广告 */
	public final static String TYPE_RECEIVE = "receive";

	/** 无广告召回 */
	public final static String TYPE_NO_AD = "no_ad";
}
