/*
 * Registers this device through the device.reg action, sending the given deviceToken together with
 * the device id, SIM, build, app version and MAC details on top of the common parameters. YSParser
 * parses the reply as ResultClientReg and reports to the handler.
 */
package com.common.app.data.network;

import android.content.Context;
import android.os.Build;

import com.common.app.base.BaseApplication;
import com.common.app.data.network.dataParser.YSParser;
import com.common.app.model.ResultClientReg;
import com.common.framework.network.parser.BaseParser;
import com.common.framework.network.parser.NetHandler;
import com.common.framework.util.AppUtil;

import java.util.HashMap;

public class ApiClient extends ApiRequest {

    public static ApiClient instance = new ApiClient();

    public static ApiClient getInstance() {
        if (instance == null)
            instance = new ApiClient();
        return instance;
    }

    /**
     * 客户端注册
     */
    public void reg(Context context, final NetHandler netHandler, String deviceToken) {
        // Unlike the other request methods, an offline device gets no toast: the method returns
        // and the handler hears nothing.
        if (AppUtil.isNetworkAvailable(context)) {

            sendGettingMessage(netHandler);
            // The shared device id goes under imei, the same key and value that addCommonParams
            // already set.
            String deviceUuid = getDeviceUuid();
            String imsi = AppUtil.getImsi(context);
            // os is taken from Build.USER, the build's user field, not from the release string
            // used for osVersion.
            String os = Build.USER;
            String osVersion = Build.VERSION.RELEASE;
            String osSn = Build.DISPLAY;
            String model = Build.MODEL;
            String product = Build.PRODUCT;
            String appVersion = BaseApplication.VERSION_NAME;
            String mac = AppUtil.getMacAddress(context);
            HashMap<String, Object> params = new HashMap<String, Object>();
            addCommonParams(params);

            params.put("deviceToken", deviceToken);

            params.put("imei", deviceUuid);
            params.put("imsi", imsi);
            params.put("os", os);
            params.put("osVersion", osVersion);
            params.put("osSn", osSn);
            params.put("model", model);
            params.put("product", product);
            params.put("appVersion", appVersion);
            params.put("mac", mac);
            // appType comes from the application instance, while addCommonParams separately puts
            // APP_TYPE_VALUE under ParamsKey.APP_TYPE.
            params.put("appType", BaseApplication.getInstance().getAppType());

            BaseParser parser = new YSParser(netHandler, ResultClientReg.class);
            doPost(context, "device.reg", params, parser);
        }
    }
}
