/*
 * Shows the current user's prizes in a pull-to-refresh list that the base list activity drives;
 * this subclass only supplies the layouts, the swipe and list views, the row adapter, the request,
 * and the way each response is merged. The user id is read from stored user info in initParams and
 * reused by every loadData call. Each response's rows are appended to the base class's shared
 * dataList.
 */
package com.l.lottery.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.common.app.base.BaseBindingXRecyclerViewActivityNew;
import com.common.app.base.BaseRecyclerAdapter;
import com.common.app.bean.PrizeInfoBean;
import com.common.app.data.network.ApiUser;
import com.common.app.data.sharedpreferences.SharedPrefsUserInfo;
import com.common.app.model.ResultUserPrizeGet;
import com.common.app.ui.bar.ToolBarTop;
import com.common.framework.util.CollectionUtil;
import com.common.framework.view.recyclerview.XRecyclerView;
import com.l.lottery.BR;
import com.l.lottery.R;
import com.l.lottery.databinding.ActivityMyPrizeBinding;
import com.l.lottery.databinding.LotteryToolbarBinding;

import java.util.List;

/**
 * <p>
 * Description: 我的礼品
 * </p>
 */

public class MyPrizeActivity extends BaseBindingXRecyclerViewActivityNew<ResultUserPrizeGet, PrizeInfoBean, ActivityMyPrizeBinding> {

	private ToolBarTop topBar;
	private long userId;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_my_prize;
	}

	@Override
	protected int getTopbarLayoutId() {
		return R.layout.lottery_toolbar;
	}

	@Override
	protected void initParams(@Nullable Bundle savedInstanceState) {
		super.initParams(savedInstanceState);
		// Read once here; loadData relies on this field already being set when it sends the
		// request.
		userId = SharedPrefsUserInfo.getInstance().getUserId();
	}

	@Override
	protected void initContentViews() {
		super.initContentViews();
		// The cast holds only because getTopbarLayoutId returns lottery_toolbar, so changing one
		// without the other breaks it.
		topBar = ((LotteryToolbarBinding)getTopbarViewBinding()).toolbarTop;
		topBar.setLeftBack(activity);
		topBar.setTitle(R.string.mygift);
		topBar.hideRight();
	}

	@Override
	protected SwipeRefreshLayout findSwipeRefresh() {
		return getContentViewBinding().swipeRefreshLayout;
	}

	@Override
	protected XRecyclerView findRecyclerView() {
		return getContentViewBinding().recyclerview;
	}

	@Override
	protected RecyclerView.Adapter createAdapter(List<PrizeInfoBean> list) {
		//最后一个参数为列表项的数据绑定变量 id
		return new BaseRecyclerAdapter<>(activity, list, R.layout.adapter_myprize_item, BR.prizeInfo);
	}

	@Override
	protected void loadData() {
		// No page index or size is sent with this request, only the user id.
		ApiUser.getInstance().prizeGet(activity, netHandler, userId);
	}

	@Override
	public void addData(ResultUserPrizeGet resultUserPrizeGet) {
		// A null or empty prize list leaves dataList unchanged; unlike a paged list, no total
		// count is recorded here.
		if(!CollectionUtil.isEmpty(resultUserPrizeGet.result.list)) {
			dataList.addAll(resultUserPrizeGet.result.list);

		}
	}

	@Override
	public View getEmptyView() {
		// The layout's empty-state container is handed to the base class.
		return getContentViewBinding().llEmptyView;
	}
}
