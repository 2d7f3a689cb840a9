// Stands in for PayTask of the Alipay SDK (a billing service that can't be had here): takes no payment and answers unpaid, unless a test's own call says otherwise.
package com.alipay.sdk.app;

import android.app.Activity;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * {@link #payV2} answers in the SDK's shape, a map of {@code resultStatus}, {@code result} and
 * {@code memo}. No payment service is reached, so it answers unpaid ({@code 4000}). Only a test's
 * call to {@link #answerForTest} makes the next answer {@code 9000} (paid) or {@code 6002}; nothing
 * in the app, its start or the replacement server calls it.
 */
public class PayTask {

    /**
     * The status of the next answer, set by a test; null answers unpaid. Each answer clears it, so
     * a test's setting holds for exactly one payment and never reaches a later one.
     */
    private static String nextStatus;
    /** The result of the next paid answer, set by a test; null builds it from the order info. */
    private static String nextResult;

    /**
     * The activity is dropped, whereas the SDK's PayTask keeps it to open its payment page; this
     * one opens nothing.
     */
    public PayTask(Activity activity) {
    }

    /** For tests only: the next {@link #payV2} answers {@code status} ("9000" or "6002"). */
    public static void answerForTest(String status) {
        answerForTest(status, null);
    }

    /**
     * For tests only: the next {@link #payV2} answers {@code status}, and when that is "9000",
     * {@code result} as its result in place of the one built from the order info.
     */
    public static synchronized void answerForTest(String status, String result) {
        nextStatus = status;
        nextResult = result;
    }

    /**
     * Blocks no longer than it takes to build the answer and shows nothing, whatever
     * {@code showLoading} says. A paid answer's result is a JSON object with the
     * {@code out_trade_no} and {@code total_amount} of {@code orderInfo}, an order string of
     * {@code key=value} pairs joined by {@code &}.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status;
        String result;
        synchronized (PayTask.class) {
            status = nextStatus;
            result = nextResult;
            nextStatus = null;
            nextResult = null;
        }
        Map<String, String> answer = new HashMap<>();
        if ("9000".equals(status)) {
            answer.put("resultStatus", "9000");
            answer.put("result", result != null ? result : paidResult(orderInfo));
            answer.put("memo", "");
        } else if ("6002".equals(status)) {
            answer.put("resultStatus", "6002");
            answer.put("result", "");
            answer.put("memo", "网络连接出错");
        } else {
            answer.put("resultStatus", "4000");
            answer.put("result", "");
            answer.put("memo", "未接入支付服务，订单未支付");
        }
        return answer;
    }

    private static String paidResult(String orderInfo) {
        Map<String, String> order = new HashMap<>();
        if (orderInfo != null) {
            for (String pair : orderInfo.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    order.put(pair.substring(0, eq), decode(pair.substring(eq + 1)));
                }
            }
        }
        // The SDK's paid result nests these fields in alipay_trade_app_pay_response beside a
        // signature; this one is a flat object with no signature.
        Map<String, String> paid = new HashMap<>();
        paid.put("out_trade_no", order.get("out_trade_no"));
        paid.put("total_amount", order.get("total_amount"));
        return new Gson().toJson(paid);
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
