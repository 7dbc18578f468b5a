/*
 * Handles password recovery by phone in two steps on one screen. Tapping tv_getcode validates the
 * phone and calls checkData with flag 0. That posts the stored account name and the RSA-encrypted
 * phone and, on success, starts a 60-second countdown on the button. onclick then validates both
 * password fields, the phone and the code, and retrievePwd posts them with the phone and passwords
 * RSA-encrypted. A successful reset clears the saved password, opens LoginActivity and finishes
 * this screen.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.util.Log;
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
import com.example.innovation.utils.CountDownTimerUtil;
import com.example.innovation.utils.RSAEncrypt;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.utils.ValidatorUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 说明    找回密码，获取验证码
 */
public class NextFindPwd extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_selTime)
    ImageView ivSelTime;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_selTime)
    TextView tvSelTime;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.pb_connect)
    ProgressBar pbConnect;
    @BindView(R.id.pb_small)
    ProgressBar pbSmall;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd2)
    EditText etPwd2;

    /**
     * Holds the phone number read when a code was last requested; the reset path does not use it
     * and rereads etPhone instead.
     */
    private String phone;
    /**
     * Account name loaded from shared preferences in initData and sent as userName when requesting
     * a code; it is empty if none was saved.
     */
    String account = "";


    @Override
    public int setContentViewId() {
        return R.layout.actvity_nextfindpwd;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("找回密码");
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
    void initData() {
        account = SharedPrefUtils.getString(this, "account", "");
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each with its own toast: password
     * rules, empty password, empty confirmation, mismatch, phone format, then empty code.
     */
    public void onclick(View v) {
        String pwd1 = etPwd.getText().toString().trim();
        String pwd2 = etPwd2.getText().toString().trim();
        if (!ValidatorUtil.isPassword(pwd1)) {
            ToastUtil.showToast(this, "密码必须同时包含大写字母、小写字母、数字、特殊字符，密码长度必须8位以上");
            return;
        } else if (Util.isEmpty(pwd1)) {
            ToastUtil.showToast(this, "请输入密码");
            return;
        } else if (Util.isEmpty(pwd2)) {
            ToastUtil.showToast(this, "请确认密码");
            return;
        } else if (!pwd2.equals(pwd1)) {
            ToastUtil.showToast(this, "新密码与确认密码不一致，核对后再输入。");
            return;
        } else if (!ValidatorUtil.isPhone(etPhone.getText().toString().trim()) | Util.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtil.showToast(this, "请输入正确的手机号码！");
            return;
        }

        String code = etCode.getText().toString().trim();
        if (Util.isEmpty(code)) {
            ToastUtil.showToast(this, "请输入验证码！");
            return;
        }
        // If RSAEncrypt.encrypt fails inside retrievePwd, the exception is only printed here, so
        // no request is sent and the user sees no message.
        try {
            retrievePwd(pwd1, pwd2, etPhone.getText().toString().trim(), code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 功能    找回密码更新
     * 参数1    [phone]手机号
     * 参数2    [confirmPassword]确认密码
     * 参数3    [password]密码
     * 参数4    [code] 验证码
     */
    private void retrievePwd(String pwd1, String pwd2, String phone, String code) throws Exception {

        Map<String, String> params = new HashMap<>();
        // The phone and both passwords are encrypted before sending, while the verification code
        // is sent as plain text; the server receives both copies of the password.
        params.put("phone", RSAEncrypt.encrypt(phone));
        params.put("code", code);
        params.put("password", RSAEncrypt.encrypt(pwd1));
        params.put("confirmPassword", RSAEncrypt.encrypt(pwd2));
        loadDataPost(HttpUrl.UPDATE_PASSWORD_NEW, params, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int totalCount, String responseText, int codeStatu) {
                // The stored "pwd" preference is reset to empty because it no longer matches the
                // new password.
                SharedPrefUtils.setString(nowActivity, "pwd", "");
                Intent intent = new Intent(nowActivity, LoginActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(String response, int totalCount, String responseText, int codeStatu) {
                ToastUtil.showToast(NextFindPwd.this, responseText);
            }
        }));
    }

    @OnClick(R.id.tv_getcode)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_getcode:
                phone = etPhone.getText().toString().trim();
                if (!ValidatorUtil.isPhone(phone) | Util.isEmpty(phone)) {
                    ToastUtil.showToast(this, "请输入正确的手机号码！");
                    return;
                }
                // Passes an empty code and flag 0, which selects the countdown branch in the
                // callback instead of opening UpdatePwd.
                checkData(phone, account, "", 0);
                break;

        }
    }

    /**
     * 发送验证码
     */
    private void checkData(final String phone, final String account, String code, final int flag) {

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userName", account);
        try {
            // An encryption failure is only printed; the request is still sent, without a phone
            // entry.
            params.put("phone", RSAEncrypt.encrypt(phone));
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encrypt", "1");
        params.put("code", code);
        loadDataPost(HttpUrl.Check_Accout, params, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int totalCount, String responseText, int codeStatu) {
                Log.i("gsc", response + "");

                if (flag == 0) {
                    // Counts down 60000 ms in 1000 ms steps, which gives 60 ticks, driving
                    // tvGetcode.
                    CountDownTimerUtil timer = new CountDownTimerUtil(tvGetcode, 60000, 1000);
                    timer.start();
                }
                // Flag 1 opens UpdatePwd with the account and the unencrypted phone and then
                // finishes this screen; the call in onClick passes 0, so it takes the countdown
                // branch instead.
                if (flag == 1) {
                    Intent intent = new Intent(NextFindPwd.this, UpdatePwd.class);
                    intent.putExtra("userName", account);
                    intent.putExtra("phone", phone);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(String response, int totalCount, String responseText, int codeStatu) {
                ToastUtil.showToast(NextFindPwd.this, responseText);
            }
        }));

    }

}
