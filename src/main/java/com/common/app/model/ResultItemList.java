/*
 * Typed ParadigmModelInfo whose Result payload pairs a list of ItemInfoBean entries with a list of
 * method strings.
 */
package com.common.app.model;

import com.common.app.bean.ItemInfoBean;
import com.common.framework.network.parser.ParadigmModelInfo;

import java.util.List;

public class ResultItemList extends ParadigmModelInfo<ResultItemList.Result> {
    public static class Result {
        public List<ItemInfoBean> list;
        public List<String> methods;
    }
}
