/*
 * Plain public-field record of an order with its item, state, price, update time and prizes.
 */
package com.common.app.bean;

import java.util.List;

public class OrderInfoBean {
    public String orderId;
    public String itemId;
    public String itemName;
    public String state;
    public String methodName;
    public double price;
    public long updateTime;

    public List<PrizeInfoBean> prizeList;
}
