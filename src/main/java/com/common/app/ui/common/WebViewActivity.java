/*
 * Shows a web page beneath a toolbar: the base class inflates the layout from getTopbarLayoutId,
 * initContentViews wires that toolbar's back button and title, and loadData starts loading the
 * page.
 */
package com.common.app.ui.common;

import com.common.app.R;
import com.common.app.base.BaseAbstractWebViewActivity;
import com.common.app.databinding.ViewToolbarBinding;
import com.common.app.databinding.ViewWebviewBinding;
import com.common.app.ui.bar.ToolBarTop;

public class WebViewActivity extends BaseAbstractWebViewActivity<ViewWebviewBinding> {
    protected ToolBarTop toolbar;

    @Override
    protected void initContentViews() {
        super.initContentViews();

        // The cast only holds because getTopbarLayoutId returns view_toolbar, so the two must
        // change together.
        toolbar = ((ViewToolbarBinding) getTopbarViewBinding()).toolbarTop;
        toolbar.setLeftBack(activity);
        toolbar.setTitle(title);
    }

    @Override
    protected int getTopbarLayoutId() {
        return R.layout.view_toolbar;
    }

    @Override
    protected void loadData() {
        loadPage();
    }
}
