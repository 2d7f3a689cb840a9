/*
 * Fragment base that fixes the list binding type to the common recycler-view layout binding.
 */
package com.common.app.base;

import com.common.app.databinding.CommonRecyclerviewBinding;

public abstract class BaseBindingCommonRecyclerViewFragment<D, VDB extends CommonRecyclerviewBinding> extends BaseBindingRecyclerViewFragment<D, CommonRecyclerviewBinding> {

}
