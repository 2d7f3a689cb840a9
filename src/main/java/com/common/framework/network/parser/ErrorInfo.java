/*
 * Holds an error message and code from the server and shows a toast; the one-argument form uses
 * the common tips resource string as the text.
 */
package com.common.framework.network.parser;

import android.content.Context;

import com.common.app.R;
import com.common.framework.util.ToastUtil;

import java.io.Serializable;

/**
 * 类描述：服务器错误信息类<br>
 * 功能描述：创建服务器错误信息类<br>
 */
public class ErrorInfo implements Serializable {

    public String message;//错误消息

    public String code;//错误代码

    public void processErrorCode(Context context) {
        processErrorCode(context, context.getResources().getString(R.string.commontips));
    }

    public void processErrorCode(Context context, String errorInfo) {
        // Any non-null code reaches the default branch and a null code reaches the else branch;
        // both toast errorInfo, not the message field.
        if (code != null) {
            switch (code) {
                default:
                    //未定义的错误码，服务器返回的消息个直接提示
                    ToastUtil.toast(errorInfo);
                    break;
            }
        } else {
            ToastUtil.toast(errorInfo);
        }
    }

}
