/*
 * Typed ParadigmModelInfo whose Result payload holds an order id, a double price, a state string
 * and zfbPayInfo.
 */
package com.common.app.model;

import com.common.framework.network.parser.ParadigmModelInfo;

public class ResultOrderCreate extends ParadigmModelInfo<ResultOrderCreate.Result> {
    public static class Result {
        public String orderId;
        public double price;
        public String state;
        public String zfbPayInfo;
    }
}
