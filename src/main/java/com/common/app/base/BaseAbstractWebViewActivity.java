/*
 * Base activity that shows the intent's url, with its title, in a JavaScript-enabled web view from
 * the view_webview layout. initParams reads the extras, and initContentViews binds the view and
 * calls setupWebView; loadPage must then be called to start loading. The client installed here
 * keeps http(s) navigation inside the view and reports page start and finish to overridable hooks.
 * When the main page fails, it swaps to the error view. Back presses walk the page history before
 * leaving the activity.
 */
package com.common.app.base;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.common.app.R;
import com.common.app.databinding.ViewWebviewBinding;
import com.common.framework.util.AspLog;
import com.common.framework.util.StringUtil;
import com.common.framework.view.customview.ProgressWebView;

/**
 * A abstract class of webView Activity.
 * @param <VDB> create the {@link ViewDataBinding}  it is desired.
 */
public abstract class BaseAbstractWebViewActivity<VDB extends ViewDataBinding> extends BaseDataBindingActivity<ViewWebviewBinding> {

    protected ProgressWebView webView;
    protected String url;
    protected String title;
    protected boolean loadError = false;

    @Override
    protected int getLayoutId() {
        return R.layout.view_webview;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        activity = this;
        final Intent intent = getIntent();
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void initContentViews() {
        webView = getContentViewBinding().wvContent;
        setupWebView();
    }

    /**
     * 加载url之前可以执行些实例化的操作
     */
    protected void setupWebView() {
        // A subclass that overrides this without calling super gets no client, and so loses the
        // error handling and the page hooks below.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for every URL means the view never navigates by itself. http(s)
                // links load here. File links load only when the current page is itself a file
                // page. Any other scheme goes to an outside app.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    view.loadUrl(url);
                } else if (url != null && url.startsWith("file://")) {
                    String currentUrl = view.getUrl();
                    if (currentUrl != null && currentUrl.startsWith("file://")) {
                        view.loadUrl(url);
                    }
                } else {
                    // Other schemes are sent as a BROWSABLE VIEW intent; if no app can handle it,
                    // the exception is only printed and the page stays as it is.
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    viewIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                    viewIntent.setComponent(null);
                    try {
                        view.getContext().startActivity(viewIntent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Both error callbacks end here: the web view is hidden, the error view is shown,
                // and loadError is set so subclasses can check it.
                AspLog.v("BaseAbstractWebViewActivity", String.format("onReceivedError... + errorCode:%d, description:%s, failingUrl:%s ", errorCode, description, failingUrl));
                super.onReceivedError(view, errorCode, description, failingUrl);
                webView.setVisibility(View.GONE);
                showErrorView();
                loadError = true;
            }

            @TargetApi(android.os.Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only the page itself failing hides it; a failed image or script leaves it shown.
                if (request.isForMainFrame()) {
                    // Forwarding to the older overload makes failures from either callback take
                    // the same path.
                    onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                AspLog.v("BaseAbstractWebViewActivity", "onPageStarted:" + url);
                super.onPageStarted(view, url, favicon);
                // onPageStarted2 runs on every page start the client reports, including links
                // followed inside the view.
                onPageStarted2(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                AspLog.v("BaseAbstractWebViewActivity", "onPageFinished...");
                super.onPageFinished(view, url);
                onPageLoaded();
            }
        });
    }

    protected void loadPage() {
        // The formatted url is stored back into the field, so later reads see the formatted form.
        // An empty or null url shows the error view instead of loading.
        if (!TextUtils.isEmpty(url))
        {
            url = StringUtil.formatUrl(url);
            webView.loadUrl(url);
        } else
            showErrorView();

    }

    /**
     * 页面开始加载时回调
     * @param url
     */
    protected void onPageStarted2(String url) {

    }

    /**
     * web页面加载完成之后可以执行js命令
     */
    protected void onPageLoaded() {

    }

    @Override
    public void onBackPressed() {
        // Closes the activity only when the web view has no earlier page to return to.
        if (webView.canGoBack()) { // 语句大意是，是否可以返回
            webView.goBack(); // 返回上个页面
        } else {
            super.onBackPressed();
        }
    }

}
