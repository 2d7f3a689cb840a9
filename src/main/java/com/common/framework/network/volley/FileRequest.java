/*
 * Volley request that sends an AjaxParams instance as a multipart body and uses Gson to turn the
 * response text into modelClass. Headers fall back to Volley's defaults when none are given.
 * Content type and body both come from params, so the boundary in the header matches the one in
 * the body. Any failure while decoding or parsing becomes a ParseError, which ResponseListener
 * reports as a data error.
 */
package com.common.framework.network.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.common.framework.util.AspLog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * 类描述：用于volley获取和解析json，json反序列化<br>
 * 功能描述：创建请求类对象<br>
 */

public class FileRequest<T> extends Request<T> {
    private final Gson gson = new Gson();
    private final Class<T> modelClass;
    private Response.Listener<T> listener;
    private Map<String, String> headers;
    private final AjaxParams params;

    public FileRequest(String url, Class<T> clazz, AjaxParams params, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // Convenience form that uses POST with no custom headers.
        this(Method.POST, url, clazz, null, params, listener, errorListener);
    }

    public FileRequest(int method, String url, Class<T> modelClass, Map<String, String> headers, AjaxParams params, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.modelClass = modelClass;
        this.params = params;
        this.headers = headers;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headers != null ? headers : super.getHeaders();
    }


    @Override
    protected void deliverResponse(T response) {
        // A null listener is allowed; the response is then dropped.
        if (listener != null)
            listener.onResponse(response);
    }

    @Override
    public String getBodyContentType() {
        return params.getBodyContentType();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return params.getBody();
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the response's Content-Type header, with Volley's default
            // when the header names none.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            //由于Android 日志输出级别限制，应该进行分段输出
            if (json.length() <= 3000) {
                AspLog.d("FileRequest", " ===json class name:" + modelClass.getName() + " response: " + json);
            } else {
                // Long bodies are logged in 3000-character pieces: 7000 characters give
                // 7000/3000+1 = 3 pieces, covering 0-3000, 3000-6000 and 6000-7000.
                int total = json.length() / 3000 + 1;// 字符串如果太长，则拆分输出，计算输出的次数
                for (int i = 0; i < total; i++) {// 分段打印出字符串
                    String str = null;
                    int maxLength = 3000 * (i + 1);// 每次打印 3000个字符之内
                    if (json.length() >= maxLength) {
                        str = json.substring(3000 * i, maxLength);
                    } else {
                        str = json.substring(3000 * i, json.length());
                    }
                    AspLog.d("FileRequest", " ===json class name:" + modelClass.getName() + " response: " + str);
                }
            }

            // Gson returns null for an empty body, which reaches BaseParser.parseResponse as a
            // null model and is reported as an error.
            return Response.success(gson.fromJson(json, modelClass), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        } catch (Exception e) {
            // Every catch yields the same ParseError, so the kind of failure survives only as its
            // cause.
            return Response.error(new ParseError(e));
        }
    }

}
