/*
 * Base Handler that turns BaseParser's messages into typed callbacks; subclasses implement the
 * five callbacks, which run on the thread of the handler's Looper.
 */
package com.common.framework.network.parser;

import android.os.Handler;
import android.os.Message;

import com.common.app.R;

/**
 * 类描述：Handler<br>
 * 功能描述：创建Handler<br>
 */
public abstract class NetHandler<T extends ModelInfo> extends Handler {

    /**
     * 解析数据时回调
     */
    public abstract void onGetting();

    /**
     * 取得数据失败时回调
     * @param requestCode
     * @param errorInfo
     */
    public abstract void onError(int requestCode, ErrorInfo errorInfo);

    /**
     * 取得数据成功时回调
     * @param requestCode
     * @param datas
     */
    public abstract void onSuccess(int requestCode, T datas);

    /**
     * 取得数据失败时回调
     */
    public abstract void onDataError();

    /**
     * 取得数据失败时回调
     */
    public abstract void onBadLine();

    @Override
    public void handleMessage(Message msg) {

        // Dispatch compares msg.what against the shared resource ids and ignores any other value;
        // arg1 carries the request code.
        if (msg.what == R.id.doGetting) {
            onGetting();
        } else if (msg.what == R.id.doSuccess) {
            onSuccess(msg.arg1, (T) msg.obj);
        } else if (msg.what == R.id.doError) {
            ModelInfo info = (ModelInfo) msg.obj;
            // obj is null when the response itself was null, and onError then gets a null
            // ErrorInfo.
            onError(msg.arg1, info == null ? null : info.getErrorInfo());
        } else if (msg.what == R.id.doDataError) {
            onDataError();
        } else if (msg.what == R.id.BadOnline) {
            onBadLine();
        }
    }
}
