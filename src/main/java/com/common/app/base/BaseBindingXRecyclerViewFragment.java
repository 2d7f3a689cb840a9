package com.common.app.base;

import com.common.app.databinding.CommonXrecyclerviewBinding;
import com.common.framework.network.parser.ModelInfo;

/**
 * to suport init/loading/error /empty view and loadmore/refresh data/show when no data
 * <p/>
 *
 * @param <M>   {@link ModelInfo} the list model-object
 * @param <D>   the item object
 * @param <VDB> {@link CommonXrecyclerviewBinding}
 */
public abstract class BaseBindingXRecyclerViewFragment<M extends ModelInfo, D, VDB extends CommonXrecyclerviewBinding> extends BaseBindingXRecyclerViewFragmentNew<M,D, VDB> {

}
