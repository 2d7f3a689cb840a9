package com.common.app.base;

import android.databinding.ViewDataBinding;

/**
 * 多fragment管理的基类<br/>
 * 
 */
public abstract class BaseMultiFragmentActivity<VDB extends ViewDataBinding> extends BaseDataBindingActivity<VDB> {
}
