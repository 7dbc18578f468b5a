package com.example.innovation.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.utils.ToastUtil;

/**
 * Print preview of a check record: shows the record table page in extra "url" and sends it to
 * the system print service (a connected printer, or a PDF) from the 打印 button, once the page is
 * loaded.
 */
public class PdfWebActivity extends BaseActivity {
    private WebView mWebView;
    private TextView mTvPrint;
    private boolean mLoaded;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_pdf_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    void initView() {
        mWebView = findViewById(R.id.webView);
        mTvPrint = findViewById(R.id.tv_save);
        mTvPrint.setText("打印");
        mTvPrint.setVisibility(View.VISIBLE);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
    }

    @Override
    void initData() {
        tvTitle.setText("检查记录表");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mLoaded = true;
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    void setOnListener() {
        mTvPrint.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_save) {
            print();
        }
    }

    private void print() {
        if (!mLoaded) {
            ToastUtil.showToast(this, "页面加载中，请稍后");
            return;
        }
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        if (printManager == null) {
            ToastUtil.showToast(this, "本机不支持打印");
            return;
        }
        String jobName = "检查记录表";
        PrintDocumentAdapter adapter = mWebView.createPrintDocumentAdapter(jobName);
        printManager.print(jobName, adapter, new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4).build());
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
