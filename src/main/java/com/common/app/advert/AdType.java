/*
 * Ad type codes and their integer mapping, used to tell banner from interstitial.
 */
package com.common.app.advert;

public class AdType {

	public static final String ALL = "_all";
	public static final String INSTL = "_instl";
	public static final String BANNER = "_banner";

	/** 横幅为2，插屏为1，其他为-1 */
	public static int getAdIntType(String code){
		int adType;
		// A string switch, so a null code throws NullPointerException rather than returning -1.
		switch(code){
			case BANNER:
				adType = 2;
				break;
			case INSTL:
				adType = 1;
				break;
			default :
				adType = -1;
				break;
		}
		return adType;
	}
}
