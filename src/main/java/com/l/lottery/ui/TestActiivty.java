/*
 * Test screen with no top bar that looks up an AutoScrollTextView, hands it the window manager and
 * starts it scrolling; it reads no parameters and loads no data.
 */
package com.l.lottery.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.common.app.base.BaseDataBindingActivity;
import com.common.framework.view.customview.AutoScrollTextView;
import com.l.lottery.R;
import com.l.lottery.databinding.ActivityTestBinding;

/**
 * <p>
 * Description: 测试界面
 * </p>
 */

public class TestActiivty extends BaseDataBindingActivity<ActivityTestBinding> {

    AutoScrollTextView noticeView;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected int getTopbarLayoutId() {
        // Zero is returned in place of a top bar layout, as on the splash screen.
        return 0;
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initContentViews() {
          // The view is looked up by id with findViewById and cast, not taken from the content
          // binding.
          noticeView = (AutoScrollTextView) findViewById(R.id.TextViewNotice);
          // init receives the window manager before startScroll is called, and the code keeps that
          // order.
          noticeView.init(getWindowManager());
          noticeView.startScroll();
    }

    @Override
    protected void loadData() {

    }
}
