/*
 * Typed ParadigmModelInfo whose Result payload carries one boolean state flag.
 */
package com.common.app.model;

import com.common.framework.network.parser.ParadigmModelInfo;

public class ResultState extends ParadigmModelInfo<ResultState.Result> {
    public static class Result {
        public boolean state;
    }
}
