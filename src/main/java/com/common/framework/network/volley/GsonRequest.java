/*
 * Plain Volley request that posts a raw JSON string, labelled application/json with UTF-8, and
 * uses Gson to turn the response into modelClass. Headers and params fall back to Volley's
 * defaults when null. body starts as an empty string, so the short constructor sends an empty
 * body. Unlike the other two request classes, this one logs the response in one piece.
 */
package com.common.framework.network.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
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

public class GsonRequest<T> extends Request<T> {

	private final Gson gson = new Gson();
	private final Class<T> modelClass;
	private final Response.Listener<T> listener;
	private final Map<String, String> headers;
	private final Map<String, String> params;
	/**
	 * Raw request body; it stays empty unless the body constructor sets it.
	 */
	private String body = "";

	public GsonRequest(String url, Class<T> modelClass, Response.Listener<T> listener,
			Response.ErrorListener errorListener) {
		// POST with no headers, no params and the empty default body.
		this(Method.POST, url, modelClass, null, null, listener, errorListener);
	}
	/**
	 * 提交数据
	 * @param url
	 * @param modelClass
	 * @param body
	 * @param listener
	 * @param errorListener
	 */
	public GsonRequest(String url, Class<T> modelClass, String body,
			Response.Listener<T> listener, Response.ErrorListener errorListener) {
		this(Method.POST, url, modelClass, null, null, listener, errorListener);
		// Set after chaining, because the seven-argument constructor has no body parameter.
		this.body = body;
	}

	public GsonRequest(int method, String url, Class<T> modelClass,
			Map<String, String> headers, Map<String, String> params,
			Response.Listener<T> listener, Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		this.modelClass = modelClass;
		this.headers = headers;
		this.params = params;
		this.listener = listener;
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		return headers != null ? headers : super.getHeaders();
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		return params != null ? params : super.getParams();
	}

	@Override
	protected void deliverResponse(T response) {
		listener.onResponse(response);
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			String json = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
			AspLog.d("GsonRequest", " class:"+modelClass.getClass()+" class name:" + modelClass.getName() + " response:" + json);
			// Any decoding or Gson failure is returned as ParseError, which ResponseListener maps
			// to the data-error branch.
			return Response.success(gson.fromJson(json, modelClass),
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (JsonSyntaxException e) {
			return Response.error(new ParseError(e));
		} catch (Exception e) {
			return Response.error(new ParseError(e));
		}
	}

	@Override
	public byte[] getBody() throws AuthFailureError {
		try {
			// Encoded with Volley's params encoding, which is UTF-8 unless overridden, matching
			// the charset named in getBodyContentType.
			return body.getBytes(getParamsEncoding());
		} catch (UnsupportedEncodingException uee) {
			VolleyLog.e("GsonRequest", uee);
			// An unsupported encoding is logged and yields a null body.
			return null;
		}
	}
	@Override
	public String getBodyContentType() {
		return "application/json; charset=utf-8";
	}
}
