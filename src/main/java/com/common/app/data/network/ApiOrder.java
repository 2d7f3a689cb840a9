/*
 * Wraps the order actions: creating an order, reading one by id, syncing a payment notice and
 * listing a user's orders by state and page. Each method checks the network, sends the getting
 * message, adds the common parameters and then its own keys, and posts with a YSParser bound to
 * that action's result class. When offline, each method only shows a network-error toast, and the
 * handler never hears back.
 */
package com.common.app.data.network;

import android.content.Context;

import com.common.app.R;
import com.common.app.data.network.dataParser.YSParser;
import com.common.app.model.ResultOrderCreate;
import com.common.app.model.ResultOrderGet;
import com.common.app.model.ResultOrderPayNotifySync;
import com.common.app.model.ResultUserOrderList;
import com.common.framework.network.parser.BaseParser;
import com.common.framework.network.parser.NetHandler;
import com.common.framework.util.AppUtil;
import com.common.framework.util.CollectionUtil;
import com.common.framework.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class ApiOrder extends ApiRequest {

    public static ApiOrder instance = new ApiOrder();

    /**
     * Creates a new instance again if the public field was set to null.
     */
    public static ApiOrder getInstance() {
        if (instance == null) {
            instance = new ApiOrder();
        }
        return instance;
    }

    /**
     * userId, itemId and method are added after the common parameters, so they replace any common
     * key of the same name.
     */
    public void create(final Context context, final NetHandler netHandler, long userId,
                       String itemId, String method) {
        if (AppUtil.isNetworkAvailable(context)) {
            sendGettingMessage(netHandler);
            HashMap<String, Object> params = new HashMap<String, Object>();
            addCommonParams(params);
            params.put("userId", userId);
            params.put("itemId", itemId);
            params.put("method", method);

            BaseParser parser = new YSParser(netHandler, ResultOrderCreate.class);
            doPost(context, "order.create", params, parser);
        } else {
            ToastUtil.toast(R.string.network_error);
        }
    }

    /**
     * Only orderId is added; the reply is parsed as ResultOrderGet.
     */
    public void get(final Context context, final NetHandler netHandler, String orderId) {
        if (AppUtil.isNetworkAvailable(context)) {
            sendGettingMessage(netHandler);
            HashMap<String, Object> params = new HashMap<String, Object>();
            addCommonParams(params);
            params.put("orderId", orderId);

            BaseParser parser = new YSParser(netHandler, ResultOrderGet.class);
            doPost(context, "order.get", params, parser);
        } else {
            ToastUtil.toast(R.string.network_error);
        }
    }

    /**
     * extras are merged last, so any extras key replaces a common parameter or method of the same
     * name. Null or empty extras are skipped.
     */
    public void payNotifySync(final Context context, final NetHandler netHandler, String method, Map<String,String> extras) {
        if (AppUtil.isNetworkAvailable(context)) {
            sendGettingMessage(netHandler);
            HashMap<String, Object> params = new HashMap<String, Object>();
            addCommonParams(params);
            params.put("method", method);

            if(!CollectionUtil.isEmpty(extras)){
                params.putAll(extras);
            }

            BaseParser parser = new YSParser(netHandler, ResultOrderPayNotifySync.class);
            doPost(context, "order.cash.pay.notify.sync", params, parser);
        } else {
            ToastUtil.toast(R.string.network_error);
        }
    }

    /**
     * state, pageNum and pageSize are passed through unchecked, so any paging limits are left to
     * the server.
     */
    public void list(final Context context, final NetHandler netHandler,
                     long userId, String state, int pageNum, int pageSize) {
        if (AppUtil.isNetworkAvailable(context)) {
            sendGettingMessage(netHandler);
            HashMap<String, Object> params = new HashMap<String, Object>();
            addCommonParams(params);
            params.put("userId", userId);
            params.put("state", state);
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);

            BaseParser parser = new YSParser(netHandler, ResultUserOrderList.class);
            doPost(context, "order.user.list", params, parser);
        } else {
            ToastUtil.toast(R.string.network_error);
        }
    }
}
