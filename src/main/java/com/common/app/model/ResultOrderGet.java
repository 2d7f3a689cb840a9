/*
 * Typed ParadigmModelInfo whose Result payload holds an int total alongside a list of ItemInfoBean
 * entries.
 */
package com.common.app.model;

import com.common.app.bean.ItemInfoBean;
import com.common.framework.network.parser.ParadigmModelInfo;

import java.util.List;

public class ResultOrderGet extends ParadigmModelInfo<ResultOrderGet.Result> {
    public static class Result {
        public int total;
        public List<ItemInfoBean> list;
    }
}
