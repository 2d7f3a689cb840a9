/*
 * Typed ParadigmModelInfo whose Result payload is a plain list of strings held in newList.
 */
package com.common.app.model;

import com.common.framework.network.parser.ParadigmModelInfo;

import java.util.List;

public class ResultNotifyNewsList extends ParadigmModelInfo<ResultNotifyNewsList.Result> {
    public static class Result{
        public List<String> newList;
    }
}
