package com.common.framework.network.parser;

/**
 * 类描述：json格式类，提供公共检验方法<br>
 * 功能描述：创建json格式类，提供公共检验方法<br>
 */
public abstract class ModelInfo {

    public ErrorInfo error;// 错误信息

    /**
     * 返回错误信息
     * @return
     */
    public abstract ErrorInfo getErrorInfo();

    /**
     * 检查是否成功
     * @return
     */
    public boolean checkResult() {       //如果约定有其他检查数据状态的，复写该方法
        // This base check always passes, so only a null model takes the error path unless a
        // subclass overrides it.
        return true;
    }

}
