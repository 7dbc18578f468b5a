/*
 * Shows a phone-binding result screen that closes itself after a delay. initView sets the title
 * and changes the success text when the intent's flag extra equals 180. It then posts a delayed
 * finish. onCreate also binds the views after calling the base implementation.
 */
package com.example.innovation.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;

public class UPdatePhoneActResult extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.pb_small)
    ProgressBar pbSmall;
    @BindView(R.id.iv_selTime)
    ImageView ivSelTime;
    @BindView(R.id.tv_selTime)
    TextView tvSelTime;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.pb_connect)
    ProgressBar pbConnect;
    @BindView(R.id.tv_sucess)
    TextView tv_sucess;


    @Override
    void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("绑定手机号");
        // getIntExtra falls back to -1 when the flag is absent, so only an explicit 180 changes
        // the text and any other value keeps the layout's own text.
        if (getIntent().getIntExtra("flag", -1) == 180) {
            tv_sucess.setText("更绑成功");
        }
        // 4 秒后自动关闭结果页
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 4000 ms after initView on the Handler's looper and finishes the screen
                // whether or not the user is still reading it.
                finish();
            }
        }, 4000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    void initData() {

    }

    @Override
    void setOnListener() {
    }

    @Override
    public int setContentViewId() {
        return R.layout.actvity_update_phone_result;
    }

}
