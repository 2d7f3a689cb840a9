/*
 * Static help screen that shows the activity_qa layout under the shared lottery toolbar with a
 * back button and a title; it loads no data and keeps no state beyond the toolbar reference.
 */
package com.l.lottery.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.common.app.base.BaseDataBindingActivity;
import com.common.app.ui.bar.ToolBarTop;
import com.l.lottery.R;
import com.l.lottery.databinding.ActivityQaBinding;
import com.l.lottery.databinding.LotteryToolbarBinding;

/**
 * <p>
 * Description: 开奖说明
 * </p>
 */

public class QaActivity extends BaseDataBindingActivity<ActivityQaBinding> {

	private ToolBarTop topBar;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_qa;
	}

	@Override
	protected int getTopbarLayoutId() {
		return R.layout.lottery_toolbar;
	}

	@Override
	protected void initParams(@Nullable Bundle savedInstanceState) {

	}

	@Override
	protected void initContentViews() {
		// The cast is valid because getTopbarLayoutId returns lottery_toolbar.
		topBar = ((LotteryToolbarBinding)getTopbarViewBinding()).toolbarTop;
		topBar.setLeftBack(activity);
		topBar.setTitle(R.string.title_question);
	}

	@Override
	protected void loadData() {

	}
}
