/*
 * Keeps a ProgressBar as a child view of the WebView and updates it with the page's load progress,
 * through a WebChromeClient set in the constructor.
 */
package com.common.framework.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * A WebView with a thin horizontal ProgressBar along its top that shows how far the page has
 * loaded, and hides when it reaches 100. It sets its own WebChromeClient for that; setting
 * another one replaces the bar's updates.
 */
public class ProgressWebView extends WebView {

    private static final int BAR_HEIGHT_DP = 3;

    private final ProgressBar progressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // The height is 3 dp in pixels, so at density 2.0 the bar is 6 px high. The cast drops any
        // fraction.
        int height = (int) (BAR_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
        // A WebView lays out its children as an AbsoluteLayout: full width, at the top.
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar shows again as soon as a new load reports less than 100, so it reappears
                // for each page.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
