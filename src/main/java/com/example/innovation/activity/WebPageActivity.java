package com.example.innovation.activity;

import android.text.TextUtils;

import com.example.innovation.utils.ToastUtil;

/**
 * Opens a link of a message or article: extra "linkUrl", shown under the title "linkName". A link
 * written without a scheme (www.example.com) is opened over http.
 */
public class WebPageActivity extends NewWebViewActivity {

    @Override
    public void initData() {
        String linkUrl = getIntent().getStringExtra("linkUrl");
        if (TextUtils.isEmpty(linkUrl) || TextUtils.isEmpty(linkUrl.trim())) {
            ToastUtil.showToast(this, "链接地址为空");
            finish();
            return;
        }
        linkUrl = linkUrl.trim();
        if (!linkUrl.contains("://")) {
            linkUrl = "http://" + linkUrl;
        }
        getIntent().putExtra("url", linkUrl);
        getIntent().putExtra("title_text", getIntent().getStringExtra("linkName"));
        super.initData();
    }
}
