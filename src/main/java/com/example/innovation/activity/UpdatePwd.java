/*
 * Changes the user's password. Two entry fields are validated on tapping OK, and the new password
 * is posted with the userName and phone taken from the launching intent. On success it opens the
 * login screen over a cleared stack and closes itself; on failure it shows the server message. Two
 * eye icons toggle plain-text display of each field independently, each with its own flag.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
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
import com.example.innovation.utils.ValidatorUtil;

import java.util.HashMap;

public class UpdatePwd extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_selTime)
    ImageView ivSelTime;
    @BindView(R.id.tv_selTime)
    TextView tvSelTime;
    @BindView(R.id.pb_small)
    ProgressBar pbSmall;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_kj)
    ImageView ivKj;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.pb_connect)
    ProgressBar pbConnect;
    @BindView(R.id.et_pwd2)
    EditText etPwd2;
    @BindView(R.id.iv_kj1)
    ImageView iv_kj1;

    /**
     * True while the first field shows plain text; starts false to match the hidden-style bkj icon
     * set in initView.
     */
    private boolean isChecked = false;
    private boolean isChecked2 = false;
    private String userName = "";
    private String phone = "";

    @Override
    public int setContentViewId() {
        return R.layout.actvity_updatepwd;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("修改密码");
        ivKj.setBackgroundResource(R.drawable.bkj);
        iv_kj1.setBackgroundResource(R.drawable.bkj);
        // getStringExtra returns null for a missing extra, replacing the "" default; that value is
        // then sent as-is in the request map.
        userName = getIntent().getStringExtra("userName");
        phone = getIntent().getStringExtra("phone");

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both inputs are trimmed, so leading and trailing spaces never become part of the
                // password.
                String pwd1 = etPwd.getText().toString().trim();
                String pwd2 = etPwd2.getText().toString().trim();
                // The format check runs first on the new password only and aborts with the rule
                // message. The confirmation field is only compared for equality, never
                // format-checked.
                boolean istrue = ValidatorUtil.isPassword(pwd1);
                if (!istrue) {
                    ToastUtil.showToast(UpdatePwd.this, "密码必须同时包含大写字母、小写字母、数字、特殊字符，密码长度必须8位以上");
                    return;
                }
                if (Util.isEmpty(pwd1)) {
                    ToastUtil.showToast(UpdatePwd.this, "请输入密码");
                } else if (Util.isEmpty(pwd2)) {
                    ToastUtil.showToast(UpdatePwd.this, "请确认密码");
                } else {
                    // Compared after trimming, e.g. "Abc12345!" and "Abc12345! " count as equal.
                    if (pwd2.equals(pwd1)) {
                        ModyPwd(pwd1);
                    } else {
                        ToastUtil.showToast(UpdatePwd.this, "新密码与确认密码不一致，核对后再输入。");
                    }
                }
            }
        });

    }

    /**
     * Sends userName, phone and the new password as form fields through BaseActivity.loadDataPost.
     * MyStringCallback decides which DealCallBacks method runs.
     */
    private void ModyPwd(String pwd1) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userName", userName);
        map.put("phone", phone);
        map.put("password", pwd1);
        loadDataPost(HttpUrl.UpatePWd, map, new MyStringCallback(UpdatePwd.this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                // CLEAR_TOP removes any activities above an existing login screen in the task;
                // finish() then closes this screen as well.
                Intent intent = new Intent(UpdatePwd.this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                ToastUtil.showToast(UpdatePwd.this, msg);
            }
        }));
    }

    @Override
    void initData() {
        // Back simply closes the screen; nothing is sent.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    void setOnListener() {

    }

    @Override
    @OnClick({R.id.iv_kj, R.id.iv_kj1})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_kj:
                // The flag is flipped inside the condition and then tested. Example: false becomes
                // true, so the else branch shows plain text with the kejian icon; the next tap
                // flips it back to false and hides the text again.
                if (!(isChecked = !isChecked)) {
                    ivKj.setBackgroundResource(R.drawable.bkj);
                    //隐藏密码
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    ivKj.setBackgroundResource(R.drawable.kejian);
                    //显示密码
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.iv_kj1:
                // Same toggle for the confirmation field, using its own independent flag.
                if (!(isChecked2 = !isChecked2)) {
                    iv_kj1.setBackgroundResource(R.drawable.bkj);
                    //隐藏密码
                    etPwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    iv_kj1.setBackgroundResource(R.drawable.kejian);
                    //显示密码
                    etPwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
        }
    }
}
