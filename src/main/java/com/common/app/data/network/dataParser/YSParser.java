/*
 * Binds BaseParser to a ModelInfo subtype T; each of its four constructors passes the handler,
 * model class and any request code or indexed flag straight to the matching super constructor.
 */
package com.common.app.data.network.dataParser;

import com.common.framework.network.parser.BaseParser;
import com.common.framework.network.parser.ModelInfo;
import com.common.framework.network.parser.NetHandler;

/**
 * 描述 服务器返回结果解析管理类
 *
 */
public class YSParser<T extends ModelInfo> extends BaseParser<T> {

    /**
     * Takes a raw NetHandler, unlike the other three, so it accepts a handler of any type
     * parameter.
     */
    public YSParser(NetHandler handler, Class<T> modelCls) {
        super(handler, modelCls);
    }

    public YSParser(NetHandler<T> handler, Class<T> modelCls, int requestCode) {
        super(handler, modelCls, requestCode);
    }

    public YSParser(NetHandler<T> handler, Class<T> modelCls, boolean indexed) {
        super(handler, modelCls, indexed);
    }

    public YSParser(NetHandler<T> handler, Class<T> modelCls, int requestCode,
            boolean indexed) {
        super(handler, modelCls, requestCode, indexed);
    }

}
