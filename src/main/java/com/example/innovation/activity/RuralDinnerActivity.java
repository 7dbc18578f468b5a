/*
 * Shows the collective dinner screen with a fixed title, and opens RegistrationFilingActivity when
 * the ly_bei_an row is tapped.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;

public class RuralDinnerActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ly_bei_an)
    LinearLayout lyBeiAn;
    @Override
    public int setContentViewId() {
        return R.layout.activity_rural_dinner;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("集体聚餐");
    }

    @Override
    void initData() {

    }

    @Override
    void setOnListener() {
        // lyBeiAn is set by ButterKnife.bind in initView, so this listener setup needs initView to
        // have run first.
        lyBeiAn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(nowActivity, RegistrationFilingActivity.class));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
