/*
 * Entry points that turn a BaseParser into a queued Volley request. uploadFile sends multipart
 * params through FileRequest; doHttpPost wraps the data in a JSON-RPC envelope and sends it
 * through GsonObjectRequest. Both wrap the parser in one ResponseListener used for success and
 * error, turn caching off, allow no retries and add the request to the application's queue.
 */
package com.common.framework.network.volley;

import com.android.volley.DefaultRetryPolicy;
import com.common.app.base.BaseApplication;
import com.common.framework.network.parser.BaseParser;
import com.common.framework.network.parser.ModelInfo;
import com.common.framework.network.parser.ResponseListener;
import com.common.framework.util.AspLog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：上传文件请求<br>
 */

public class VolleyNetwork {
    /**
     * Fixed request id sent with every JSON-RPC call.
     */
    public static final String JSON_RPC_ID = "001";

    public static final String JSON_RPC_VERSION = "2.0";

    /**
     * 上传文件
     *
     * @param url     上传地址
     * @param params  文件参数
     * @param parser  解析类
     * @param <T>     范型类
     */
    public static <T extends ModelInfo> void uploadFile(String url, AjaxParams params, BaseParser<T> parser) {
        AspLog.d("VolleyNetwork", "json url:" + url + " postData=" + params.toString());
        ResponseListener<T> listener = new ResponseListener<T>(parser);
        // The same listener fills both callbacks, so every outcome ends in the parser and its
        // handler.
        FileRequest<T> request = new FileRequest<>(url, parser.getModelInfoClass(), params, listener, listener);
        //Volley默认是打开缓存的，如果不想使用Volley的缓存，可以将其关闭
        request.setShouldCache(false);
        // 30-second timeout, no retries and a backoff multiplier of 1.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
        BaseApplication.getInstance().addToRequestQueue(request, "VolleyNetwork");
    }

    /**
     * http post请求
     *
     * @param url        上传地址
     * @param methodName 接口方法名
     * @param postData   参数
     * @param parser     解析器
     * @param <T>        范型类
     */
    public static <T extends ModelInfo> void doHttpPost(String url, String methodName, Map<String, Object> postData, BaseParser<T> parser) {
        // Envelope example: methodName login with postData {a=1} becomes
        // {"id":"001","method":"login","jsonrpc":"2.0","params":{"a":1}}; HashMap key order is not
        // fixed.
        Map<String, Object> json = new HashMap<>();
        json.put("id", JSON_RPC_ID);
        json.put("method", methodName);
        json.put("jsonrpc", JSON_RPC_VERSION);
        json.put("params", postData);

        String jsonData = new Gson().toJson(json);
        //由于Android 日志输出级别限制，应该进行分段输出
        if (jsonData.length() <= 3000) {
            AspLog.d("VolleyNetwork", "json url:" + url + " postData=" + jsonData);
        } else {
            // Logged in 3000-character pieces, as in the request classes.
            int total = jsonData.length() / 3000 + 1;// 字符串如果太长，则拆分输出，计算输出的次数
            for (int i = 0; i < total; i++) {// 分段打印出字符串
                String str = null;
                int maxLength = 3000 * (i + 1);// 每次打印 3000个字符之内
                if (jsonData.length() >= maxLength) {
                    str = jsonData.substring(3000 * i, maxLength);
                } else {
                    str = jsonData.substring(3000 * i, jsonData.length());
                }
                AspLog.d("VolleyNetwork", "json url:" + url + " postData=" + str);
            }
        }
        ResponseListener<T> listener = new ResponseListener<T>(parser);
        GsonObjectRequest<T> request = new GsonObjectRequest<T>(url, parser.getModelInfoClass(), jsonData, listener, listener);
        //Volley默认是打开缓存的，如果不想使用Volley的缓存，可以将其关闭
        request.setShouldCache(false);
        // 3-second timeout and no retries, much shorter than the upload's 30 seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(3000, 0, 1.0f));
        BaseApplication.getInstance().addToRequestQueue(request, "VolleyNetwork");
    }

}
