/*
 * Volley JSON request that posts a prepared JSON string and uses Gson to turn the response into
 * modelClass. JsonRequest supplies the JSON content type and encodes the body string. This class
 * fills the abstract parseNetworkResponse with Gson parsing and adds optional headers and chunked
 * logging. Failures become ParseError, which ResponseListener maps to the data-error branch.
 */
package com.common.framework.network.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.common.framework.util.AspLog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * 类描述：用于volley获取和解析json，json反序列化<br>
 * 功能描述：创建请求类对象<br>
 */

public class GsonObjectRequest<T> extends JsonRequest<T> {

    private final Gson gson = new Gson();
    private final Class<T> modelClass;
    private final Response.Listener<T> listener;
    private final Map<String, String> headers;
    private static String TAG = "GsonObjectRequest";

    public GsonObjectRequest(int method, String url, Class<T> modelClass, Map<String, String> headers, String jsonRequest, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // The listener goes to JsonRequest and is also kept here, because deliverResponse is
        // overridden to call it directly.
        super(method, url, jsonRequest, listener, errorListener);
        this.modelClass = modelClass;
        this.headers = headers;
        this.listener = listener;
    }

    public GsonObjectRequest(String url, Class<T> modelClass, String body, Response.Listener<T> listener,
                             Response.ErrorListener errorListener) {
        // POST with no custom headers; body is the JSON text, sent as is.
        this(Method.POST, url, modelClass, null, body, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Without custom headers, Volley's defaults are used.
        return headers != null ? headers : super.getHeaders();
    }


    @Override
    protected void deliverResponse(T response) {
        // The listener is called without a null check, so callers must supply one.
        listener.onResponse(response);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            //由于Android 日志输出级别限制，应该进行分段输出
            if (json.length() <= 3000) {
                AspLog.d(TAG, " ===json class name:" + modelClass.getName() + " response: " + json);
            } else {
                // Same 3000-character chunking as FileRequest: a 3500-character body is logged as
                // 0-3000 and 3000-3500.
                int total = json.length() / 3000 + 1;// 字符串如果太长，则拆分输出，计算输出的次数
                for (int i = 0; i < total; i++) {// 分段打印出字符串
                    String str = null;
                    int maxLength = 3000 * (i + 1);// 每次打印 3000个字符之内
                    if (json.length() >= maxLength) {
                        str = json.substring(3000 * i, maxLength);
                    } else {
                        str = json.substring(3000 * i, json.length());
                    }
                    AspLog.d(TAG, " ===json class name:" + modelClass.getName() + " response: " + str);
                }
            }

            // A null result from Gson, as for an empty body, is delivered as success; BaseParser
            // later treats it as an error.
            return Response.success(gson.fromJson(json, modelClass), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

}
