/*
 * Adapts Volley's success and error callbacks to one BaseParser, so a single instance serves as
 * both listeners of a request.
 */
package com.common.framework.network.parser;

import android.support.annotation.NonNull;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.common.framework.util.AspLog;

import java.net.HttpURLConnection;

/**
 * 类描述：创建数据返回，错误回调<br>
 * 功能描述：创建数据返回，错误回调<br>
 */
public class ResponseListener<T extends ModelInfo> implements Response.ErrorListener, Response.Listener<T> {

    private BaseParser<T> parser;

    public ResponseListener(@NonNull BaseParser<T> parser) {
        this.parser = parser;
    }


    @Override
    public void onResponse(T response) {
        parser.parseResponse(response);
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        // Stays 0 when there is no network response and no parse failure, and parseErrorResponse
        // treats 0 as a generic network error.
        int resCode = 0;
        try {
            AspLog.e("ResponseListener", " json= error:" + error.getMessage());
            AspLog.e("ResponseListener", " json= class:" + error.getClass().toString());
            AspLog.e("ResponseListener", " json= getSuppressed:" + error.getSuppressed());
            AspLog.e("ResponseListener", " json= getCause:" + error.getCause());
            AspLog.e("ResponseListener", " json= getLocalizedMessage:" + error.getLocalizedMessage());
            AspLog.e("ResponseListener", " json= networkResponse:" + error.networkResponse);
            error.printStackTrace();
            // Without a network response, only a ParseError gets a code. The request classes wrap
            // Gson and charset failures in ParseError, so that class name maps to 200 and the
            // data-error branch; any other failure without a response stays 0.
            if (error.networkResponse == null) {
                // 解析失败时按200处理，交给数据错误分支
                if (error.getClass().toString().indexOf("ParseError") != -1) {
                    resCode = HttpURLConnection.HTTP_OK;
                }

            } else {
                resCode = error.networkResponse.statusCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        parser.parseErrorResponse(resCode);
    }

}
