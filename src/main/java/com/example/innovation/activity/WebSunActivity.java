package com.example.innovation.activity;

import android.text.TextUtils;

/**
 * The sunshine-block (阳光街区) H5 pages for street management, opened with the user's location in
 * the "url" extra.
 */
public class WebSunActivity extends NewWebViewActivity {

    @Override
    public void initData() {
        if (TextUtils.isEmpty(getIntent().getStringExtra("title_text"))) {
            getIntent().putExtra("title_text", "阳光街区");
        }
        super.initData();
    }
}
