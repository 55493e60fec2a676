/*
 * Subclass of Html2WebActivity whose load hook renders an HTML string instead of fetching an
 * address.
 */
package com.briteza.hfjf.activity;

import android.webkit.WebView;

/**
 * Shows the HTML page given as text in the "htmldata" extra.
 */
public class HtmlWebActivity extends Html2WebActivity {

    @Override
    protected void load(WebView webView) {
        webView.loadDataWithBaseURL(null, getIntent().getStringExtra("htmldata"), "text/html", "utf-8", null);
    }
}
