/*
 * Opens one web page in-app: initData makes the back button finish, points the WebView at the
 * "url" extra and copies each page title the WebChromeClient reports into the top bar's title
 * text.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;

/**
 * Shows the page of the "url" extra (the comment rules) in a WebView; links open in the same view.
 */
public class WebActivity extends BaseActivity<IPresenter> {

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        // No presenter: the page is all there is.
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Final so that the anonymous WebChromeClient below can write the page title into it.
        final TextView title = findViewById(R.id.top_title_tv);
        findViewById(R.id.top_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.web_view);
        // Once a WebViewClient is set, links the page follows load in this WebView rather than
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                title.setText(pageTitle);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
