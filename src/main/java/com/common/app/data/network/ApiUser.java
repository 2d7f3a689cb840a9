/*
 * Wraps two user actions: reading a user's prize data through user.prize.get and requesting a
 * withdrawal through prize.withdrawal. Both send only the userId on top of the common parameters
 * and report to the handler through YSParser. When offline, each only shows a network-error toast.
 */
package com.common.app.data.network;

import android.content.Context;

import com.common.app.R;
import com.common.app.data.network.dataParser.YSParser;
import com.common.app.model.ResultState;
import com.common.app.model.ResultUserPrizeGet;
import com.common.framework.network.parser.BaseParser;
import com.common.framework.network.parser.NetHandler;
import com.common.framework.util.AppUtil;
import com.common.framework.util.ToastUtil;

import java.util.HashMap;

public class ApiUser extends ApiRequest {

    public static ApiUser instance = new ApiUser();

    /**
     * Creates a new instance again if the public field was set to null.
     */
    public static ApiUser getInstance() {
        if (instance == null) {
            instance = new ApiUser();
        }
        return instance;
    }

    /**
     * The reply is parsed as ResultUserPrizeGet.
     */
    public void prizeGet(final Context context, final NetHandler netHandler, long userId) {
        if (AppUtil.isNetworkAvailable(context)) {
            sendGettingMessage(netHandler);
            HashMap<String, Object> params = new HashMap<String, Object>();
            addCommonParams(params);
            params.put("userId", userId);

            BaseParser parser = new YSParser(netHandler, ResultUserPrizeGet.class);
            doPost(context, "user.prize.get", params, parser);
        } else {
            ToastUtil.toast(R.string.network_error);
        }
    }

    /**
     * The reply is parsed as the general ResultState rather than as a specific result model.
     */
    public void withdrawal(final Context context, final NetHandler netHandler, long userId) {
        if (AppUtil.isNetworkAvailable(context)) {
            sendGettingMessage(netHandler);
            HashMap<String, Object> params = new HashMap<String, Object>();
            addCommonParams(params);
            params.put("userId", userId);

            BaseParser parser = new YSParser(netHandler, ResultState.class);
            doPost(context, "prize.withdrawal", params, parser);
        } else {
            ToastUtil.toast(R.string.network_error);
        }
    }
}
