/*
 * Generic response wrapper whose checkResult passes only when error is null and result is
 * non-null.
 */
package com.common.framework.network.parser;

/**
 * 类描述：帮助提供范体类<br>
 * 功能描述：创建范体类<br>
 */
public class ParadigmModelInfo<T> extends ModelInfo {

    public boolean checkResult() {
        return null == getErrorInfo() && null != result;
    }

    public T result;

    public ErrorInfo getErrorInfo() {
        return error;
    }
}
