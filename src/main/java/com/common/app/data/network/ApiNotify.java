/*
 * Fetches a news list for a user through the notify.news.list action. The userId and type are
 * added to the common parameters, and the reply is parsed as ResultNotifyNewsList.
 */
package com.common.app.data.network;

import android.content.Context;

import com.common.app.R;
import com.common.app.data.network.dataParser.YSParser;
import com.common.app.model.ResultNotifyNewsList;
import com.common.framework.network.parser.BaseParser;
import com.common.framework.network.parser.NetHandler;
import com.common.framework.util.AppUtil;
import com.common.framework.util.ToastUtil;

import java.util.HashMap;

public class ApiNotify extends ApiRequest {

    public static ApiNotify instance = new ApiNotify();

    /**
     * Creates a new instance again if the public field was set to null.
     */
    public static ApiNotify getInstance() {
        if (instance == null) {
            instance = new ApiNotify();
        }
        return instance;
    }

    /**
     * When offline, it shows a toast and the handler gets no callback. Otherwise the getting
     * message is sent before the request is posted.
     */
    public void newsList(final Context context, final NetHandler netHandler, long userId, int type) {
        if (AppUtil.isNetworkAvailable(context)) {
            sendGettingMessage(netHandler);
            HashMap<String, Object> params = new HashMap<String, Object>();
            addCommonParams(params);
            params.put("userId", userId);
            params.put("type", type);

            BaseParser parser = new YSParser(netHandler, ResultNotifyNewsList.class);
            doPost(context, "notify.news.list", params, parser);
        } else {
            ToastUtil.toast(R.string.network_error);
        }
    }
}
