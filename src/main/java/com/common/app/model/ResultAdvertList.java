/*
 * Typed ParadigmModelInfo whose Result payload holds a list of AdvertInfoBean advert entries.
 */
package com.common.app.model;

import com.common.app.bean.AdvertInfoBean;
import com.common.framework.network.parser.ParadigmModelInfo;

import java.util.List;

public class ResultAdvertList extends ParadigmModelInfo<ResultAdvertList.Result> {
    public static class Result{
        public List<AdvertInfoBean> list;
    }
}
