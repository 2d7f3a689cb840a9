/*
 * Shared request plumbing for the API classes. It adds common parameters, keeps one device id for
 * every request, sends the getting message, and posts each action to a base URL followed by a
 * fixed path and the action name.
 */
package com.common.app.data.network;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.common.app.R;
import com.common.app.base.BaseApplication;
import com.common.app.global.ParamsKey;
import com.common.framework.network.parser.BaseParser;
import com.common.framework.network.parser.ModelInfo;
import com.common.framework.network.parser.NetHandler;
import com.common.framework.network.volley.VolleyNetwork;
import com.common.framework.util.AppUtil;
import com.common.framework.util.Installation;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求基类
 */
public class ApiRequest {
    /**
     * Static, so the id is looked up once per process and shared by every subclass.
     */
    private static String deviceUuid = "";

    /**
     * 获取设备UUID
     */
    protected static String getDeviceUuid() {
        // Tries AppUtil, then Installation, then a fixed string, so the result is never empty and
        // the first lookup is reused afterwards.
        if (!TextUtils.isEmpty(deviceUuid)) {
            return deviceUuid;
        } else {
            Context context = BaseApplication.getInstance().getApplicationContext();
            deviceUuid = AppUtil.getUUID(context);

            if(TextUtils.isEmpty(deviceUuid)){
                deviceUuid = Installation.getUuid(context);
            }

            if(TextUtils.isEmpty(deviceUuid)){
                deviceUuid = "Android-0000-0000-0000";
            }

            return deviceUuid;
        }
    }

    /**
     * 增加公共参数
     */
    protected Map<String, Object> addCommonParams(Map<String, Object> params) {
        // Adds the same keys on every call and returns the map it was given. Callers put their own
        // keys afterwards, so a caller key with the same name wins.
        String deviceUuid = getDeviceUuid();

        params.put(ParamsKey.CLIENT_VERSION, BaseApplication.VERSION_NAME);
        params.put(ParamsKey.CHANNEL, BaseApplication.CHANNEL_VALUE);
        params.put("clientType", BaseApplication.CLIENT_TYPE);
        params.put(ParamsKey.APP_TYPE, BaseApplication.APP_TYPE_VALUE);
        params.put("imei", deviceUuid);
        return params;
    }

    protected void sendGettingMessage(NetHandler netHandler) {
        Message msg = new Message();
        msg.what = R.id.doGetting;
        netHandler.sendMessage(msg);
    }

    protected <T extends ModelInfo> void doPost(Context context, String action,
                                                HashMap<String, Object> params,
                                                BaseParser<T> parser) {
        // The lottery.server system property replaces the default base. The action becomes the
        // last path segment and is also passed to VolleyNetwork.
        String targetUrl = System.getProperty("lottery.server", "http://203.0.113.10:8080") + "/lottery-draw/jsonrpc/" + action;
        VolleyNetwork.doHttpPost(targetUrl,
                action,
                params,
                parser);
    }
}
