/*
 * Fetches the item list through the item.list action with only the common parameters. YSParser
 * parses the reply as ResultItemList and reports to the given handler.
 */
package com.common.app.data.network;

import android.content.Context;

import com.common.app.R;
import com.common.app.data.network.dataParser.YSParser;
import com.common.app.model.ResultItemList;
import com.common.framework.network.parser.BaseParser;
import com.common.framework.network.parser.NetHandler;
import com.common.framework.util.AppUtil;
import com.common.framework.util.ToastUtil;

import java.util.HashMap;

public class ApiItem extends ApiRequest {

    public static ApiItem instance = new ApiItem();

    /**
     * Creates a new instance again if the public field was set to null.
     */
    public static ApiItem getInstance() {
        if (instance == null) {
            instance = new ApiItem();
        }
        return instance;
    }

    /**
     * When offline, it only shows a network-error toast, and netHandler gets no getting message
     * and no result.
     */
    public void list(final Context context, final NetHandler netHandler) {
        if (AppUtil.isNetworkAvailable(context)) {
            sendGettingMessage(netHandler);
            HashMap<String, Object> params = new HashMap<String, Object>();
            addCommonParams(params);

            BaseParser parser = new YSParser(netHandler, ResultItemList.class);
            doPost(context, "item.list", params, parser);
        } else {
            ToastUtil.toast(R.string.network_error);
        }
    }
}
