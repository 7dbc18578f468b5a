/*
 * Lets a user start password recovery by entering an account name. Tapping tv_ok runs CheckData,
 * which posts the trimmed account to HttpUrl.Check_Accout. When the response data is "1" it opens
 * NextFindPwd with the name and closes this screen; a failure shows the returned message.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * @方法功能 找回密码
 */
public class FindPwd extends BaseActivity {

    @BindView(R.id.et_accout)
    EditText et_accout;
    @BindView(R.id.pb_small)
    ProgressBar pbSmall;
    @BindView(R.id.iv_selTime)
    ImageView ivSelTime;
    @BindView(R.id.tv_selTime)
    TextView tvSelTime;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.pb_connect)
    ProgressBar pbConnect;

    @Override
    public int setContentViewId() {
        return R.layout.actvity_findpwd;
    }

    @Override
    void initView() {
        // Fields must be bound before tvTitle is used on the next line.
        ButterKnife.bind(this);
        tvTitle.setText("找回密码");
    }

    @Override
    void initData() {

    }

    @Override
    void setOnListener() {

    }


    @OnClick(R.id.tv_ok)
    public void onClick() {
        CheckData();

    }

    private void CheckData() {
        // Final so the callback below can pass it on to the next screen.
        final String account = et_accout.getText().toString().trim();

        // When Util.isEmpty reports the trimmed account empty, a toast is shown and no request is
        // sent.
        if (Util.isEmpty(account)){
            ToastUtil.showToast(this,"账号为空!");
            return;
        }

        Map<String, String> param = new HashMap<>();
        param.put("userName", account);
        // phone and code are sent empty; only userName carries user input at this step.
        param.put("phone", "");
        param.put("code","");
        loadDataPost(HttpUrl.Check_Accout, param, new MyStringCallback(FindPwd.this, new DealCallBacks() {
            @Override
            public void onSuccess(String data, int total, String content, int error) {
            Log.i("gsc",""+data);
                // Any data other than "1" leaves the user on this screen with no message; only the
                // log line records it.
                if (data.equals("1")){
                    Intent intent = new Intent(FindPwd.this, NextFindPwd.class);
                    intent.putExtra("userName",account);
                    startActivity(intent);
                    FindPwd.this.finish();
                }
                }

            @Override
            public void onFailure(String data, int total, String content, int error) {
                // content holds the message passed to the callback and is shown as is.
                ToastUtil.showToast(FindPwd.this,content);
            }
        }));

    }

}
