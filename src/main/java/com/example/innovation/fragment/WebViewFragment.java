package com.example.innovation.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.example.innovation.R;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.utils.SharedPrefUtils;

/**
 * The 资讯 tab: the industry information H5 home page. It is loaded the first time the tab is
 * shown, with the same page parameters the home banners pass to the article pages.
 */
public class WebViewFragment extends MyBaseFragment {
    private WebView mWebView;
    private ProgressBar mProgressBar;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_view, container, false);
        mWebView = view.findViewById(R.id.webView);
        mProgressBar = view.findViewById(R.id.pb_web);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUserAgentString(settings.getUserAgentString() + "com.example.innovation_cj v2.1.5-prod");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgressBar.setVisibility(View.GONE);
            }
        });
        return view;
    }

    @Override
    protected void onFragmentFirstVisible() {
        mWebView.loadUrl(getPageUrl());
    }

    /**
     * The information home page, pointed at the article API and the user's node.
     */
    String getPageUrl() {
        return HttpUrl.INFOMATION_NEW + "?alloType=1&BASEURL=" + HttpUrl.HTML_API_URL
                + "&node=" + SharedPrefUtils.getString(getActivity(), "node", "");
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }
}
