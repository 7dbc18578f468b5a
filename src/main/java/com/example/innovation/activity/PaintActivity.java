/*
 * Activity that displays the actvity_paint layout through BaseActivity's setContentViewId hook.
 */
package com.example.innovation.activity;

import com.example.innovation.R;

public class PaintActivity extends BaseActivity {


    @Override
    public int setContentViewId() {
        return R.layout.actvity_paint;
    }

    @Override
    void initView() {

    }

    @Override
    void initData() {

    }

    @Override
    void setOnListener() {

    }
}
