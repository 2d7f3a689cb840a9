/*
 * Typed ParadigmModelInfo whose Result payload carries a numeric userId and a deviceId string.
 */
package com.common.app.model;

import com.common.framework.network.parser.ParadigmModelInfo;

/**
 *  客户端注册结果
 */
public class ResultClientReg extends ParadigmModelInfo<ResultClientReg.Result> {
    public static class Result{
        public long userId;
        public String deviceId;
    }
}
