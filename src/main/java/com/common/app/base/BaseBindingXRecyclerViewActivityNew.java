/*
 * Base for paged list screens that load pages through netHandler and show them in an XRecyclerView
 * inside a SwipeRefreshLayout. initContentViews wires the adapter built on dataList, item clicks,
 * and swipe-to-refresh. onRefresh resets to page 1, and onLoadMore works out the next page from
 * the item count; both then call loadData. netHandler's onSuccess clears dataList on a refresh,
 * lets the subclass append the model's items through addData, and notifies the adapter. Subclasses
 * supply the views, the adapter, addData and totalCount.
 */
package com.common.app.base;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.common.app.R;
import com.common.framework.network.parser.ErrorInfo;
import com.common.framework.network.parser.ModelInfo;
import com.common.framework.network.parser.NetHandler;
import com.common.framework.util.AspLog;
import com.common.framework.util.ToastUtil;
import com.common.framework.view.recyclerview.OnRecyclerItemClickListener;
import com.common.framework.view.recyclerview.RecyclerViewDivider;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * to suport init/loading/error /empty view and loadmore/refresh data/show when no data
 * <p/>
 *
 * @param <M>   {@link ModelInfo} the list model-object
 * @param <D>   the item object
 * @param <VDB> {@link ViewDataBinding}
 */
public abstract class BaseBindingXRecyclerViewActivityNew<M extends ModelInfo, D, VDB extends ViewDataBinding> extends BaseDataBindingActivity<VDB> implements IYsPullRecyclerView, XRecyclerView.LoadingListener {

	/**
	 * Taken as the size of every page; onLoadMore divides the loaded count by it to find the next
	 * page number.
	 */
	protected static int pageSize = 20;
	protected SwipeRefreshLayout swipeRefresh;
	protected com.common.framework.view.recyclerview.XRecyclerView recyclerView;
	protected RecyclerView.Adapter adapter;
	protected int pageIndex = 1;
	protected List<D> dataList = new ArrayList<D>();
	protected boolean isRefresh = true;
	protected String pageTitle;

	@Override
	protected int getLayoutId() {
		return R.layout.common_xrecyclerview;
	}

	@Override
	protected void initParams(Bundle savedInstanceState) {
		activity = this;
		final Intent intent = getIntent();
		pageTitle = intent.getStringExtra("title");

		emptyTip = "暂无内容哦～";
		isRefresh = true;
		pageIndex = 1;
	}

	@Override
	protected void initContentViews() {
		swipeRefresh = findSwipeRefresh();
		recyclerView = findRecyclerView();
		initRecyclerLayout();

		recyclerView.setRefreshProgressStyle(22);
		recyclerView.setLoadingMoreProgressStyle(7);

		recyclerView.setEmptyView(getEmptyView());
		recyclerView.setLoadingListener(this);
		// The adapter wraps dataList itself, so netHandler changes that list in place and never
		// replaces it.
		adapter = createAdapter(dataList);
		recyclerView.setAdapter(adapter);

		initItemDecoration();

		recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
			@Override
			public void onItemClick(RecyclerView.ViewHolder vh, int position) {
				handleItemClick(vh, position);
			}

			@Override
			public void onItemLongClick(RecyclerView.ViewHolder vh, int position) {
			}
		});

		// Load-more starts off, and the recycler's own pull-to-refresh is turned off, so only the
		// SwipeRefreshLayout starts a refresh.
		disableLoadMore();

		recyclerView.setPullRefreshEnabled(false);
		swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The qualified call reaches the activity's onRefresh; an unqualified call would
				// invoke this listener's own onRefresh and recurse.
				BaseBindingXRecyclerViewActivityNew.this.onRefresh();
			}
		});

		swipeRefresh.setColorSchemeResources(R.color.bg_color_progress_bar_red, R.color.bg_color_progress_bar_green, R.color.bg_color_progress_bar_blue, R.color.bg_color_progress_bar_yellow);

		getRootViewBinding().setEmptyTip(emptyTip);
	}

	protected void initRecyclerLayout() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);

		// 设置主视图布局管理
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
	}

	@Override
	public void onRefresh() {
		isRefresh = true;
		pageIndex = 1;

		loadData();
	}

	@Override
	/** 关闭加载视图，要继开启数据加载*/
	public void closeLoadingView() {
		// Also stops both refresh spinners, so whichever gesture started the request, swipe or
		// load-more, is ended.
		super.closeLoadingView();
		recyclerView.refreshComplete();
		swipeRefresh.setRefreshing(false);

	}

	@Override
	public void onLoadMore() {
		isRefresh = false;

		AspLog.v("BaseXRecyclerViewFragment", "onLoadMore...");
		int loadedCount = dataList.size();
		// Example: with totalCount 45 and 40 items loaded, the page is 40/20+1 = 3. With 45
		// loaded, or with totalCount still 0, the toast shows and load-more is disabled.
		if (totalCount > 0 && totalCount > loadedCount) {
			pageIndex = loadedCount / pageSize + 1;
			if(pageIndex<1){
				pageIndex = 1;
			}
			loadData();
		} else {
			ToastUtil.toast(this, "无更多的数据...");
			recyclerView.setLoadingMoreEnabled(false);
			recyclerView.refreshComplete();
		}
	}

	protected void disableLoadMore() {
		recyclerView.setLoadingMoreEnabled(false);
	}

	protected void initItemDecoration() {
		recyclerView.addItemDecoration(new RecyclerViewDivider(this));
	}

	/** handle the item click */
	protected void handleItemClick(RecyclerView.ViewHolder vh, int position) {
	}

	protected abstract RecyclerView.Adapter createAdapter(List<D> dataList);

	public abstract void addData(M model);

	/**
	 * Set by subclasses, typically in addData; while it is 0, onLoadMore always treats the list as
	 * complete.
	 */
	protected int totalCount;

	protected NetHandler<M> netHandler = new NetHandler<M>() {
		@Override
		public void onGetting() {
			showLoadingView(R.string.loading);
		}

		@Override
		public void onSuccess(int requestCode, M model) {
			showContentView();
			// A refresh replaces the list, while a load-more appends to it; a refresh that returns
			// no items leaves dataList empty.
			if (isRefresh) {
				dataList.clear();
				addData(model);
			} else {
				addData(model);
			}
			adapter.notifyDataSetChanged();
		}

		@Override
		public void onError(int requestCode, ErrorInfo errorInfo) {
			closeLoadingView();
			// A request error only ends the spinners and keeps the current list on screen, unlike
			// data and bad-line failures, which show the error view.
			errorInfo.processErrorCode(activity);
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

	protected abstract SwipeRefreshLayout findSwipeRefresh();

	protected abstract com.common.framework.view.recyclerview.XRecyclerView findRecyclerView();
}
