/*
 * Changes a user's password. save checks the three inputs in a fixed order and stops at the first
 * failure with a toast. submit then RSA-encrypts the old, new and repeated passwords and posts
 * them with encrypt set to "1". The id sent is the "userId" extra, or the stored "id" preference
 * when that extra is empty. On success the stored "pwd" preference is cleared, LoginActivity opens
 * and this screen finishes.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.RSAEncrypt;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.utils.ValidatorUtil;

import java.util.HashMap;
import java.util.Map;

public class ModiyPwdActivity extends BaseActivity {

    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_newpwd)
    EditText etNewPwd;
    @BindView(R.id.et_repwd)
    EditText etRePwd;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private ProgressDialog progressDialog;
    /**
     * Hold the trimmed inputs from the last save, which submit encrypts.
     */
    private String pwd = "";
    private String newPwd = "";
    private String rePwd = "";
    private String userId = "";


    @Override
    public int setContentViewId() {
        return R.layout.activity_modiy_pwd;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);

    }

    @Override
    void setOnListener() {

    }

    @Override
    void initData() {
        tvTitle.setText("修改密码");
        progressDialog = ShowDialog(R.string.please_wait);
        userId = getIntent().getStringExtra("userId");
    }

    @OnClick(R.id.tv_submit)
    public void save() {
        // Inputs are trimmed, so whitespace-only entries count as empty, and surrounding spaces
        // are never part of a password.
        pwd = etPwd.getText().toString().trim();
        newPwd = etNewPwd.getText().toString().trim();
        rePwd = etRePwd.getText().toString().trim();

        if (Util.isEmpty(pwd)) {
            ToastUtil.showToast(nowActivity, "旧密码不可为空");
            return;
        }
        if (Util.isEmpty(newPwd)) {
            ToastUtil.showToast(nowActivity, "请输入新密码");
            return;
        }

        // Only the new password goes through ValidatorUtil.isPassword; the repeated entry just has
        // to equal it exactly.
        if(!ValidatorUtil.isPassword(newPwd)){
            ToastUtil.showToast(nowActivity, "密码必须同时包含大写字母、小写字母、数字、特殊字符，密码长度必须8位以上");
            return;
        }

        if (Util.isEmpty(rePwd)) {
            ToastUtil.showToast(nowActivity, "请输入确认密码");
            return;
        }
        if (!newPwd.equals(rePwd)) {
            ToastUtil.showToast(nowActivity, "两次密码输入不同");
            return;
        }
        // The dialog is shown here, and both request callbacks cancel it.
        progressDialog.show();
        submit();

    }

    private void submit() {

        Map<String, String> params = new HashMap<>();
        if (!Util.isEmpty(userId)) {
            params.put("id", userId);
        } else {
            // Falls back to the logged-in user's stored id (default "0") when no user id came with
            // the intent.
            params.put("id", "" + SharedPrefUtils.getString(nowActivity, "id", "0"));
        }

        try {
            params.put("oldPassword", RSAEncrypt.encrypt(pwd));
            params.put("newPassword", RSAEncrypt.encrypt(newPwd));
            params.put("repeatNewPassword", RSAEncrypt.encrypt(rePwd));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sent unconditionally to tell the server that the three password fields are
        // RSA-encrypted.
        params.put("encrypt", "1");
        loadDataPost("https://www.service.example/zsagov/app/user/updatePassword", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int reLogin) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, "修改成功");
                // Clearing the saved password forces a fresh sign-in on the login screen just
                // opened.
                SharedPrefUtils.setString(nowActivity, "pwd", "");
                startActivity(new Intent(nowActivity, LoginActivity.class));
                finish();
            }

            @Override
            public void onFailure(String result, int total, String msg, int reLogin) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));

    }
}
