/*
 * Copies the three payment fields out of the raw map once, at construction. Nothing sets them
 * later, so each getter returns what the map held then.
 */
package com.l.lottery.open.ali;

import java.util.Map;

/**
 * The answer of PayTask.payV2, read from its map: resultStatus ("9000" paid, "6002" a network
 * error, anything else unpaid), result (what the payment returned, for the server to check) and
 * memo (a message for the user). A missing key reads as null.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null, the same as a map that is missing every key.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
