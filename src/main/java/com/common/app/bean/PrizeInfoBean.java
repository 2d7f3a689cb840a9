/*
 * Plain prize record with a double count; DEFAULT_ID is a shared constant.
 */
package com.common.app.bean;

public class PrizeInfoBean {

    public static final String DEFAULT_ID = "1";

    public String prizeId;
    public String prizeName;
    public double count;
}
