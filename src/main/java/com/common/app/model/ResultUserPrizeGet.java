/*
 * Typed ParadigmModelInfo whose Result payload wraps a list of PrizeInfoBean entries.
 */
package com.common.app.model;

import com.common.app.bean.PrizeInfoBean;
import com.common.framework.network.parser.ParadigmModelInfo;

import java.util.List;

public class ResultUserPrizeGet extends ParadigmModelInfo<ResultUserPrizeGet.Result> {
    public static class Result {
        public List<PrizeInfoBean> list;
    }
}
