/*
 * Base web screen. onCreate builds the nav bar and a JavaScript-enabled WebView, then calls the
 * overridable load hook as its last step. Subclasses therefore change only where the content comes
 * from and share all the setup.
 */
package com.briteza.hfjf.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.briteza.hfjf.R;
import com.briteza.hfjf.view.NavView;

/**
 * Shows the web address in the "html" extra; the other web screens change only what is loaded.
 */
public class Html2WebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        NavView navView = (NavView) findViewById(R.id.nav);
        navView.setOnBackListener(new NavView.OnBackListener() {
            @Override
            public void onBacklistener() {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser app.
        webView.setWebViewClient(new WebViewClient());
        load(webView);
    }

    protected void load(WebView webView) {
        webView.loadUrl(getIntent().getStringExtra("html"));
    }
}
