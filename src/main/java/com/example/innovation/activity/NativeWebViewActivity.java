/*
 * Shows a web page in a WebView, taking the URL, the title text and an optional hidden title bar
 * from the launching intent. initView finds the views, initData reads the extras, tags the user
 * agent and loads the page, and the back icon closes the activity. The WebView is destroyed in
 * onDestroy before the base class runs.
 */
package com.example.innovation.activity;

import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.innovation.R;

public class NativeWebViewActivity extends BaseActivity {


    private WebView myWebView;
    private String url;
    private ImageView iv_back;
    private boolean isHidTitle;
    private RelativeLayout rltitle;//标题栏
    private String title;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_native_web_view;
    }

    @Override
    public void initView() {
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        myWebView = findViewById(R.id.webView);
        iv_back = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        rltitle = findViewById(R.id.rltitle);

    }

    @Override
    public void initData() {
        title =getIntent().getStringExtra("title_text");
        url =getIntent().getStringExtra("url");
        // Defaults to false, so the title bar shows unless the caller asks to hide it; the title
        // text is set either way.
        isHidTitle=getIntent().getBooleanExtra("isHidTitle",false);//true隐藏
        if (isHidTitle){
            rltitle.setVisibility(View.GONE);
        }
        tvTitle.setText(title);
        WebSettings webSettings = myWebView.getSettings();
        // Appends an app identifier to the default user agent so the server can recognize requests
        // from this app.
        webSettings.setUserAgentString(webSettings.getUserAgentString()+"com.example.innovation_cj v2.1.5-prod"); //标识浏览器
        myWebView.loadUrl(url);
    }

    @Override
    public void setOnListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Destroying and clearing the WebView releases it when the activity ends; the null check
        // covers a view that was not found.
        if (myWebView != null) {
            myWebView.destroy();
            myWebView = null;
        }
        super.onDestroy();
    }

}
