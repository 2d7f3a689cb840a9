/*
 * Holds one advert entry as parsed; title starts as an empty string.
 */
package com.common.app.bean;

public class AdvertInfoBean {
    public String imgUrl;
    public String redirectUrl;
    public String title = "";
    public int type;
}
