/*
 * Lists the current user's paid orders, page by page, in a pull-to-refresh list driven by the base
 * list activity. initParams reads the stored user id, loadData asks ApiOrder for orders in the
 * paid state using the base class's pageIndex and pageSize, and addData records the server's total
 * and appends that page's rows to the shared dataList.
 */
package com.l.lottery.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.common.app.base.BaseBindingXRecyclerViewActivityNew;
import com.common.app.base.BaseRecyclerAdapter;
import com.common.app.bean.OrderInfoBean;
import com.common.app.data.network.ApiOrder;
import com.common.app.data.sharedpreferences.SharedPrefsUserInfo;
import com.common.app.model.ResultUserOrderList;
import com.common.app.ui.bar.ToolBarTop;
import com.common.framework.util.CollectionUtil;
import com.common.framework.view.recyclerview.XRecyclerView;
import com.l.lottery.BR;
import com.l.lottery.R;
import com.l.lottery.databinding.ActivityRecordBinding;
import com.l.lottery.databinding.LotteryToolbarBinding;
import com.l.lottery.global.ConstParams;

import java.util.List;

/**
 * <p>
 * Description: 购买记录
 * </p>
 */

public class RecordActivity extends BaseBindingXRecyclerViewActivityNew<ResultUserOrderList, OrderInfoBean, ActivityRecordBinding> {

	private ToolBarTop topBar;
	private long userId;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_record;
	}

	@Override
	protected int getTopbarLayoutId() {
		return R.layout.lottery_toolbar;
	}

	@Override
	protected void initParams(@Nullable Bundle savedInstanceState) {
		super.initParams(savedInstanceState);
		// Read once here so that every later loadData call sends the same user id.
		userId = SharedPrefsUserInfo.getInstance().getUserId();
	}

	@Override
	protected void initContentViews() {
		super.initContentViews();
		// The cast is valid only while getTopbarLayoutId returns lottery_toolbar.
		topBar = ((LotteryToolbarBinding)getTopbarViewBinding()).toolbarTop;
		topBar.setLeftBack(activity);
		topBar.setTitle(R.string.buy_record);
	}

	@Override
	protected void loadData() {
		// pageIndex and pageSize are base-class fields not set in this class; only orders in the
		// ConstParams.PAY_STATE_PAYED state are requested.
		ApiOrder.getInstance().list(activity, netHandler, userId, ConstParams.PAY_STATE_PAYED, pageIndex, pageSize);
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
	protected RecyclerView.Adapter createAdapter(List<OrderInfoBean> list) {
		//最后一个参数为列表项的数据绑定变量 id
		return new BaseRecyclerAdapter<>(activity, list, R.layout.adapter_order_list_item, BR.orderInfo);
	}

	@Override
	public void addData(ResultUserOrderList resultUserOrderList) {
		// totalCount is taken from every response, even one with no rows, so it always holds the
		// latest total the server reported.
		totalCount = resultUserOrderList.result.total;
		// A null or empty page adds nothing to dataList.
		if(!CollectionUtil.isEmpty(resultUserOrderList.result.list)) {
			dataList.addAll(resultUserOrderList.result.list);
		}
	}

	@Override
	public View getEmptyView() {
		// This screen supplies no empty-state view.
		return null;
	}
}
