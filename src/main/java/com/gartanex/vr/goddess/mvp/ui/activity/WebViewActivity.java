/*
 * Creates a WebView in code as the whole content, titles the screen from the intent and loads the
 * passed URL into it.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 以"extra_title"为标题显示"extra_url"的网页
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("extra_title"));
        // The view is built with the activity as context rather than inflated, so no layout file
        // backs this screen.
        WebView webView = new WebView(this);
        // 链接在本页面内打开
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("extra_url"));
    }
}
