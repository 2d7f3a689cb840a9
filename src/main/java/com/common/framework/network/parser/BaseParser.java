/*
 * Turns a parsed response or an HTTP failure code into an Android Message for its NetHandler,
 * whose handleMessage then calls the matching callback on the handler's thread. parseResponse
 * sends doSuccess or doError with the model as obj. parseErrorResponse may show a toast and sends
 * BadOnline or doDataError. Every message carries requestCode in arg1 so one handler can tell
 * requests apart; requestCode stays 0 unless a constructor sets it.
 */
package com.common.framework.network.parser;

import android.os.Message;
import android.util.Log;

import com.common.app.R;
import com.common.framework.util.ToastUtil;

import java.net.HttpURLConnection;

/**
 * 类描述：解析基类<br>
 * 功能描述：创建json解析基类<br>
 */
public abstract class BaseParser<T extends ModelInfo> {
    /**
     * Handed to the request classes through getModelInfoClass, so Gson builds the same type that
     * parseResponse receives.
     */
    private Class<T> modelClass;
    protected int requestCode;
    protected NetHandler<T> handler;
    protected boolean isBackground = false;// 是否是后台静默操作不需要提示用户

    public BaseParser(NetHandler<T> handler, Class<T> clazz) {
        modelClass = clazz;
        this.handler = handler;
    }

    public BaseParser(NetHandler<T> handler, Class<T> clazz, int requestCode) {
        this(handler, clazz);
        this.requestCode = requestCode;
    }

    public BaseParser(NetHandler<T> handler, Class<T> clazz, boolean isBackground) {
        this(handler, clazz);
        this.isBackground = isBackground;
    }

    public BaseParser(NetHandler<T> handler, Class<T> clazz, int requestCode, boolean isBackground) {
        this(handler, clazz, requestCode);
        this.isBackground = isBackground;
    }

    public Class<T> getModelInfoClass() {
        return modelClass;
    }

    /**
     * 解析返回json
     * @param tModelInfo
     */
    public void parseResponse(T tModelInfo) {
        // A null model, or one whose checkResult is false, takes the error path. The model itself,
        // even when null, travels as obj so NetHandler can pull its ErrorInfo.
        if (null == tModelInfo || !tModelInfo.checkResult()) {
            // 执行约定的出错方法
            Message message = new Message();
            message.what = R.id.doError;
            message.obj = tModelInfo;
            message.arg1 = requestCode;
            handler.sendMessage(message);
        } else {
            // 执行约定的解析成功的方法
            Message message = new Message();
            message.what = R.id.doSuccess;
            message.obj = tModelInfo;
            message.arg1 = requestCode;
            handler.sendMessage(message);
        }
    }


    /**
     * 报错json
     * @param responseCode
     */
    public void parseErrorResponse(final int responseCode) {
        Log.e("BaseParser", "BaseParser parseErrorResponse fail ... resCode:" + responseCode + " isBackground:" + isBackground);
        Message message = new Message();
        message.arg1 = requestCode;
        // Toasts are skipped when isBackground is set, but a message is sent in every case.
        // Example: 404 shows the not-found toast and sends BadOnline; 0, which ResponseListener
        // passes when no response arrived, falls to default and also sends BadOnline.
        switch (responseCode) {
            case HttpURLConnection.HTTP_NOT_FOUND:
                if (!isBackground) {
                    ToastUtil.toast(R.string.request_url_not_found);
                }
                message.what = R.id.BadOnline;
                break;
            case HttpURLConnection.HTTP_INTERNAL_ERROR:
                if (!isBackground) {
                    ToastUtil.toast(R.string.server_error);
                }
                message.what = R.id.BadOnline;
                break;
            // A 200 here means the server answered but the body could not be parsed, so it is
            // reported as a data error, not a network fault.
            case HttpURLConnection.HTTP_OK:
                //接口返回数据跟格式，逻辑上不一样
                Log.v("BaseParser", "BaseParser parseErrorResponse json error ...");
                if (!isBackground) {
                    ToastUtil.toast(R.string.data_error);
                }
                message.what = R.id.doDataError;
                break;
            default:
                if (!isBackground) {
                    ToastUtil.toast(R.string.network_error);
                }
                message.what = R.id.BadOnline;
                break;
        }
        handler.sendMessage(message);
    }
}
