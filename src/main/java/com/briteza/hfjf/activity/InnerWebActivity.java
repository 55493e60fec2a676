/*
 * Subclass of Html2WebActivity whose load hook sends a POST carrying the "data" extra's bytes
 * instead of a GET.
 */
package com.briteza.hfjf.activity;

import android.webkit.WebView;

/**
 * Posts the "data" extra as the body to the "action" address and shows the reply.
 */
public class InnerWebActivity extends Html2WebActivity {

    @Override
    protected void load(WebView webView) {
        webView.postUrl(getIntent().getStringExtra("action"), getIntent().getStringExtra("data").getBytes());
    }
}
