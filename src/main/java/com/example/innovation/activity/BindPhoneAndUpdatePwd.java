/*
 * Lets a user request a verification code for a phone number and then use that code to set a new
 * password. A text watcher on the phone field enables the code button only once 11 or more
 * characters are typed. onClick handles the code button, the confirm button and the two show/hide
 * toggles. Both the code request and the final submit go through getCode, which posts
 * RSA-encrypted fields to one endpoint and uses flag 10 or 9 to choose what happens on success: a
 * 60-second countdown on the code button, or a return to the login screen.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.example.innovation.utils.ValidatorUtil;

import java.util.HashMap;

public class BindPhoneAndUpdatePwd extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_selTime)
    ImageView ivSelTime;
    @BindView(R.id.tv_selTime)
    TextView tvSelTime;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.pb_small)
    ProgressBar pbSmall;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_pwd2)
    EditText etPwd2;
    @BindView(R.id.iv_kj1)
    ImageView ivKj1;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.pb_connect)
    ProgressBar pbConnect;
    @BindView(R.id.iv_kj)
    ImageView ivKj;

    /**
     * Whether etPwd currently shows plain text; false at start, matching the hidden-state icon set
     * in initView.
     */
    private boolean isChecked = false;
    /**
     * Same show/hide state as isChecked, but for the confirm field etPwd2.
     */
    private boolean isChecked2 = false;

    @Override
    void initView() {
        // Binding must run before any annotated view field is touched, or those fields are still
        // null.
        ButterKnife.bind(this);
        tvTitle.setText("修改密码");
        // Both toggle icons start in the hidden state so they agree with isChecked and isChecked2
        // being false.
        ivKj.setBackgroundResource(R.drawable.bkj);
        ivKj1.setBackgroundResource(R.drawable.bkj);
        // 限制手机号输入11位才能点击获取验证码
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Under 11 characters the button is greyed and made unclickable; at 11 or more it
                // is enabled. The watcher only fires on edits, so before any typing the button
                // keeps whatever state the layout gives it.
                if (s.length() < 11) {
                    tvGetcode.setBackgroundResource(R.drawable.btn_coner_stroke_green_bg_gray_5);
                    tvGetcode.setClickable(false);
                } else {
                    tvGetcode.setBackgroundResource(R.drawable.codeyan);
                    tvGetcode.setClickable(true);
                }

            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int setContentViewId() {
        return R.layout.actvity_updatepwd_phone;
    }

    @Override
    void initData() {

    }

    @Override
    void setOnListener() {

    }

    @OnClick({R.id.iv_kj1, R.id.tv_ok, R.id.iv_kj, R.id.tv_getcode})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_getcode:
                //获取验证码
                String mobile = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.showToast(nowActivity, "请输入手机号");
                    return;
                }
                boolean isPhone = ValidatorUtil.isPhone(mobile);
                if (!isPhone) {
                    ToastUtil.showToast(nowActivity, "请输入正确的手机号");
                    return;
                }
                // Flag 10 marks a code request: the same call as the final submit, but with empty
                // passwords and an empty code.
                getCode(mobile, "", "", "", 10);
                break;
            case R.id.tv_ok:
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast(nowActivity, "请输入验证码");
                    return;
                }
                String password1 = etPwd.getText().toString().trim();
                // 校验密码规则:同时包含大写字母、小写字母、数字、特殊字符
                boolean isPassword = ValidatorUtil.isPassword(password1);
                if (!isPassword) {
                    ToastUtil.showToast(nowActivity, "密码必须同时包含大写字母、小写字母、数字、特殊字符，密码长度必须8位以上");
                    return;
                }
                // 再次校验密码
                if (TextUtils.isEmpty(password1)) {
                    ToastUtil.showToast(nowActivity, "请输入密码");
                    return;
                }
                String password2 = etPwd2.getText().toString().trim();
                if (TextUtils.isEmpty(password2)) {
                    ToastUtil.showToast(nowActivity, "请输入确认密码");
                    return;
                }
                // Both values are trimmed before comparing, so leading or trailing spaces in
                // either field are ignored.
                if (password1.equals(password2)) {
                    // The phone is re-read from the field, so a number edited after the code was
                    // requested is what gets submitted. password1 fills both the password and
                    // newPassword slots, and flag 9 marks the final submit.
                    getCode(etPhone.getText().toString().trim(), password1, password1, code, 9);
                } else {
                    ToastUtil.showToast(nowActivity, "两次密码不一致");
                }
                break;
            case R.id.iv_kj:
                // Each tap flips the state: HideReturnsTransformationMethod shows the text
                // plainly, and PasswordTransformationMethod masks it again.
                isChecked = !isChecked;
                if (isChecked) {
                    ivKj.setBackgroundResource(R.drawable.kejian);
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ivKj.setBackgroundResource(R.drawable.bkj);
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.iv_kj1:
                isChecked2 = !isChecked2;
                if (isChecked2) {
                    ivKj1.setBackgroundResource(R.drawable.kejian);
                    etPwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ivKj1.setBackgroundResource(R.drawable.bkj);
                    etPwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the form: userName is the saved loginName (empty if none), phone and both passwords
     * are RSA-encrypted, and code is sent as typed. If encryption throws, the stack trace is
     * printed and the request still goes out with whatever fields were added before the failure.
     */
    private void getCode(String phone, String password, String password2, String code, final int flag) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userName", SharedPrefUtils.getString(this, "loginName", ""));
        try {
            map.put("phone", RSAEncrypt.encrypt(phone));
            map.put("password", RSAEncrypt.encrypt(password));
            map.put("newPassword", RSAEncrypt.encrypt(password2));
        } catch (Exception e) {
            e.printStackTrace();
        }

        map.put("encrypt", "1");
        map.put("code", code);
        loadDataPost(HttpUrl.initialization, map, new MyStringCallback(this, new DealCallBacks() {
            public void onSuccess(String response, int total, String msg, int error) {
                Log.i("gsc", response + "");
                // Flag 10 starts a countdown on tvGetcode that lasts 60000 ms and ticks every 1000
                // ms, which is 60 ticks.
                if (flag == 10) {
                    (new CountDownTimerUtil(tvGetcode, 60000L, 1000L)).start();
                }

                if (flag == 9) {
                    // CLEAR_TOP removes any activities above an existing LoginActivity in the
                    // stack. This screen then finishes, so back navigation does not return to it.
                    Intent intent = new Intent(nowActivity, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }

            }

            // The failure path does not look at flag: for both a code request and a submit it only
            // shows the server's message.
            public void onFailure(String response, int total, String msg, int error) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }
}
