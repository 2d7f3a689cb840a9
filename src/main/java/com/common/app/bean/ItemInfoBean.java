/*
 * Plain public-field record of an item: ids, image, method names, two prices, state, prizes and an
 * order id, with no logic.
 */
package com.common.app.bean;

import java.util.List;

public class ItemInfoBean {
    public String itemId;
    public String itemName;
    public String itemImage;
    public List<String> methods;
    public String methodName;
    public double price;
    public double discountPrice;
    public String tip;
    public String state;
    public List<PrizeInfoBean> prizeList;
    public String orderId;
    public long updateTime;
}
