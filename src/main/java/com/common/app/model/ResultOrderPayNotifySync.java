/*
 * Typed ParadigmModelInfo whose payload is a single ItemInfoBean, with no nested Result class.
 */
package com.common.app.model;

import com.common.app.bean.ItemInfoBean;
import com.common.framework.network.parser.ParadigmModelInfo;

public class ResultOrderPayNotifySync extends ParadigmModelInfo<ItemInfoBean> {
}
