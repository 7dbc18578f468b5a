package com.example.innovation.activity;

import com.example.innovation.utils.SharedPrefUtils;

/**
 * Video-analysis warnings of the chosen enterprise, reached from the warning summary: the
 * category counts screen, for the enterprise in extra "jydId" or, when the caller names none, the
 * one the user has chosen (pref "jydId").
 */
public class VideoWarnActivity extends VideoAnalyzeWarnActivity {

    @Override
    public void initView() {
        if (!getIntent().hasExtra("jydId")) {
            getIntent().putExtra("jydId", SharedPrefUtils.getString(this, "jydId", "-1"));
        }
        super.initView();
    }
}
