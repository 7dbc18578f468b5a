package com.example.innovation.activity;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.innovation.R;

/**
 * Web page screen for the platform's H5 modules: the plain web screen (same extras: "url",
 * "title_text", "isHidTitle") with scripts and page storage on, links kept inside the screen, the
 * back key going back through the page history, and the page able to close the screen through
 * the script object "Android" (actionGoBack), as pages that hide the title bar do.
 */
public class NewWebViewActivity extends NativeWebViewActivity {
    protected WebView mWebView;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void initView() {
        super.initView();
        mWebView = findViewById(R.id.webView);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.addJavascriptInterface(new PageBridge(), "Android");
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        super.onBackPressed();
    }

    /**
     * What the page may ask of the app.
     */
    public class PageBridge {
        @JavascriptInterface
        public void actionGoBack() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }
    }
}
