/*
 * Base list fragment that pages server data into dataList and shows it in a RecyclerView inside a
 * SwipeRefreshLayout. The refresh and load-more callbacks set isRefresh and pageIndex, then call
 * the subclass's loadData. The request reports back through netHandler, whose onSuccess clears the
 * list first on refresh, or appends otherwise, through the subclass's addData before redrawing the
 * adapter. Subclasses must assign refreshLayout, recyclerView and adapter before any response
 * arrives, because closeLoadingView and onSuccess use them directly.
 */
package com.common.app.base;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.common.app.R;
import com.common.framework.network.parser.ErrorInfo;
import com.common.framework.network.parser.ModelInfo;
import com.common.framework.network.parser.NetHandler;
import com.common.framework.util.AspLog;
import com.common.framework.util.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 采用SwipeRefreshLayout加载的; 业务逻辑和BaseXRecyclerViewFragment一样
 *
 */
public abstract class BaseBindingXRecyclerViewFragmentNew<M extends ModelInfo, D, VDB extends ViewDataBinding> extends BaseDataBindingFragment<VDB> implements IYsPullRecyclerView, XRecyclerView.LoadingListener {

    protected SwipeRefreshLayout refreshLayout;
    protected com.common.framework.view.recyclerview.XRecyclerView recyclerView;
    protected RecyclerView.Adapter adapter;

    /**
     * Not assigned in this class, so while it stays 0 onLoadMore always reports no more data; the
     * subclass should set it from the response, for example in addData.
     */
    protected int totalCount;
    /**
     * Static, so it is shared by every subclass instance, and changing it changes the page
     * arithmetic everywhere.
     */
    protected static int pageSize = 20;
    protected int pageIndex = 1;
    protected List<D> dataList = new ArrayList<D>();
    protected boolean isRefresh = true;

    protected NetHandler<M> netHandler = new NetHandler<M>() {
        @Override
        public void onGetting() {
            showLoadingView(R.string.loading);
        }

        @Override
        public void onError(int code, ErrorInfo errInfo) {
            closeLoadingView();
            errInfo.processErrorCode(activity);
        }

        @Override
        public void onSuccess(final int code, M ret) {
            showContentView();
            if (isRefresh) {
                dataList.clear();
                addData(ret);
            } else
                addData(ret);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onDataError() {
            showErrorView();
        }

        @Override
        public void onBadLine() {
            showErrorView();
        }
    };

    @Override
    public void onRefresh() {
        isRefresh = true;
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        AspLog.v("BaseXRecyclerViewFragment", "onLoadMore...");
        int currentCount = dataList.size();
        if (totalCount > 0 && totalCount > currentCount) {
            // The next page follows from the rows already held; for example, 40 rows with pageSize
            // 20 gives page 40/20+1 = 3.
            pageIndex = currentCount / pageSize + 1;
            if (pageIndex < 1)
                pageIndex = 1;
            // 加载数据
            loadData();
        } else {
            ToastUtil.toast(activity, "无更多的数据...");
            recyclerView.refreshComplete();
        }
    }

    @Override
    public void closeLoadingView() {
        super.closeLoadingView();
        // Ends both the list's own load indicator and the swipe spinner, so neither keeps spinning
        // after a response.
        recyclerView.refreshComplete();
        refreshLayout.setRefreshing(false);
    }

    // 对于吧接口返回字段的进一步处理(比如解析后变成DataInfo,需要进行其他预处理的,可以在这里)
    public abstract void addData(M ret);
}
