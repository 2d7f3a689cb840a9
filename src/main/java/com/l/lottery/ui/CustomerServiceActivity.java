/*
 * Runs the customer service screen, with a back toolbar and a content view whose clicks either
 * open a chat with the service number or start QaActivity. The base activity inflates the layouts
 * named by the two layout id getters. initContentViews then configures the toolbar from its
 * binding and hands one shared listener to the content binding. initParams and loadData do
 * nothing.
 */
package com.l.lottery.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.common.app.base.BaseDataBindingActivity;
import com.common.app.ui.bar.ToolBarTop;
import com.common.framework.util.AppUtil;
import com.common.framework.util.ToastUtil;
import com.l.lottery.R;
import com.l.lottery.databinding.ActivityCserviceBinding;
import com.l.lottery.databinding.LotteryToolbarBinding;
import com.l.lottery.global.ConstParams;

public class CustomerServiceActivity extends BaseDataBindingActivity<ActivityCserviceBinding> {

    private ToolBarTop toolbarTop;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cservice;
    }

    @Override
    protected int getTopbarLayoutId() {
        return R.layout.lottery_toolbar;
    }

    @Override
    protected void initParams(Bundle params) {

    }

    @Override
    protected void initContentViews() {
        // The cast holds because getTopbarLayoutId returns lottery_toolbar, whose binding class is
        // LotteryToolbarBinding.
        toolbarTop = ((LotteryToolbarBinding) getTopbarViewBinding()).toolbarTop;
        toolbarTop.setLeftBack(activity);
        toolbarTop.setTitle(R.string.title_question);

        // The listener field is set when the instance is constructed, so it is already non-null
        // here.
        getContentViewBinding().setClickListener(clickListener);
    }

    @Override
    protected void loadData() {

    }


    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_kefu_QQ:
                    // ConstParams.KEFU_QQ fills the %s placeholder as the uin parameter.
                    String url = String.format("mqqwpa://im/chat?chat_type=crm&uin=%s&version=1", ConstParams.KEFU_QQ);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        // Starts the chat only when some installed app can handle the URI, and
                        // otherwise shows a toast. The catch also covers startActivity throwing
                        // after the check passed.
                        if (AppUtil.isIntentAvailable(activity,intent)) {
                            startActivity(intent);
                        } else {
                            ToastUtil.toast(activity, "未安装QQ");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.toast(activity, "启动QQ失败");
                    }
                    break;
                case R.id.tv_qa:
                    // Opens QaActivity with an explicit intent and no extras.
                    Intent in = new Intent(activity,QaActivity.class);
                    startActivity(in);
                    break;
            }
        }
    };
}
