/*
 * Lets the user bind a phone number or change a bound one in two steps: request a verification
 * code, then submit it. The intent's flag picks the flow. Flag 90 posts to HttpUrl.initialization
 * through getCode. Flags 200 and -1 go through getBindData, which picks BindDataPhone or
 * UpChangeData by the title text that initView set. Each request also carries an inner flag: 90
 * for the code step, which starts a 60-second countdown on the get-code button, and 100 for the
 * submit step, which opens the next screen and finishes. Phone numbers are RSA-encrypted and
 * marked with encrypt=1.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.example.innovation.bumencaozuo.BanzuEvent;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.CountDownTimerUtil;
import com.example.innovation.utils.RSAEncrypt;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.ValidatorUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class BindPhoneAct extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.iv_selTime)
    ImageView ivSelTime;
    @BindView(R.id.tv_selTime)
    TextView tvSelTime;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_bind)
    TextView tvBind;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.pb_connect)
    ProgressBar pbConnect;
    @BindView(R.id.et_code)
    EditText etCode;

    @BindView(R.id.et_phone)
    EditText etPhone;
    /**
     * The mode comes from the intent extra "flag" and is 0 when absent. -1 changes a bound number,
     * and 90 and 200 bind one. Any other value sends no request from either button.
     */
    private int flag;


    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Title text is set only for -1, 90 or 200. getBindData later matches on that exact text,
        // so the two must stay in sync.
        if (getIntent() != null) {
            flag = getIntent().getIntExtra("flag", 0);
            if (flag == -1) {
                tvTitle.setText("更绑手机号");
                etPhone.setHint("请输入新的手机号");
            }
            if (flag == 90 || flag == 200) {
                tvTitle.setText("绑定手机号");
                etPhone.setHint("请输入手机号");
            }
        } else {
            tvTitle.setText("绑定手机号");
        }
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Makes the get-code button clickable only once at least 11 characters are
                // entered. For example, 10 digits leave it grey and unclickable, and the 11th
                // switches it to the active background. The real format check still happens in
                // onClick via ValidatorUtil.isPhone.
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
    public void initData() {

    }

    @Override
    public void setOnListener() {

    }

    //   发送验证码 / 绑定手机号
    @Override
    @OnClick({R.id.tv_getcode, R.id.tv_bind})
    public void onClick(View v) {
        // Both buttons validate the number the same way before any request: non-empty, then
        // ValidatorUtil.isPhone. tv_bind also requires a non-empty code.
        switch (v.getId()) {
            case R.id.tv_getcode:
                String iphone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(iphone)) {
                    ToastUtil.showToast(this, "请输入手机号");
                    return;
                }
                if (!ValidatorUtil.isPhone(iphone)) {
                    ToastUtil.showToast(this, "请输入正确的手机号");
                    return;
                }
                if (flag == 90) {
                    getCode(etPhone.getText().toString().trim(), "", "", "", 90);
                }
                // The code argument is empty here, and inner flag 90 marks this as the
                // code-request step.
                if (flag == 200 || flag == -1) {
                    getBindData(iphone, "", "", "", 90);
                }
                break;
            case R.id.tv_bind:
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtil.showToast(this, "请输入手机号");
                    return;
                }
                if (!ValidatorUtil.isPhone(etPhone.getText().toString().trim())) {
                    ToastUtil.showToast(this, "请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast(this, "请输入验证码");
                    return;
                }
                if (flag == 90) {
                    getCode(etPhone.getText().toString().trim(), "", "", code, 100);
                }
                // The code is passed in the third position. getBindData forwards arguments in the
                // same order, and the third parameter of BindDataPhone and UpChangeData is named
                // code, so that is where it enters the request. Inner flag 100 marks the submit
                // step.
                if (flag == 200 || flag == -1) {
                    getBindData(etPhone.getText().toString().trim(), "", code, "", 100);
                }
                break;
        }
    }

    //获取验证码
    private void getCode(final String phone, String newP, String oldP, String code, final int flag) {
        // Sends the saved loginName, the encrypted phone, two more encrypted fields (both empty
        // from the current callers) and the plain code. If RSAEncrypt throws, the exception is
        // only printed. The request still goes out, missing the entry that failed and any
        // encrypted entries after it.
        HashMap<String, String> maps = new HashMap<>();

        maps.put("userName", SharedPrefUtils.getString(this, "loginName", ""));
        try {

            maps.put("phone", RSAEncrypt.encrypt(phone));
            maps.put("password", RSAEncrypt.encrypt(newP));
            maps.put("newPassword", RSAEncrypt.encrypt(oldP));
        } catch (Exception e) {
            e.printStackTrace();
        }
        maps.put("encrypt", "1");
        maps.put("code", code);
        loadDataPost(HttpUrl.initialization, maps, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String json, int key0, String key1, int key2) {
                Log.i("gsc", "" + json);
                if (flag == 90) {
                    // Code step: CountDownTimerUtil gets the button, a 60000 ms total and a 1000
                    // ms tick, which makes sixty one-second steps.
                    CountDownTimerUtil countDownTimerUtil = new CountDownTimerUtil(tvGetcode, 60000, 1000);
                    countDownTimerUtil.start();
                }
                if (flag == 100) {
                    // Submit step: the number is saved as "phoneAll". MainTabActivity then starts
                    // with CLEAR_TOP and NEW_TASK, removing any activities above an existing
                    // instance in its task, and this screen finishes.
                    SharedPrefUtils.setString(nowActivity, "phoneAll", phone);
                    Intent intent = new Intent(nowActivity, MainTabActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(String s, int i, String s1, int i1) {
                // Failure shows the callback's message text. The countdown is not started, so the
                // user can request a code again straight away.
                Log.i("gsc", "msg" + s1);
                ToastUtil.showToast(nowActivity, s1);
            }

        }));
    }

    /**
     * Dispatch depends on the displayed title, not on flag. 更绑手机号 (change) goes to UpChangeData,
     * and 绑定手机号 (bind) goes to BindDataPhone. A title matching neither sends nothing.
     */
    private void getBindData(String phone, String newP, String oldP, String code, int flag) {
        if ("更绑手机号".equals(tvTitle.getText().toString().trim())) {

            UpChangeData(phone, newP, oldP, code, flag);
        }
        if ("绑定手机号".equals(tvTitle.getText().toString().trim())) {

            BindDataPhone(phone, newP, oldP, code, flag);
        }


    }

    /**
     * Posts the encrypted phone, encrypt=1, the saved loginName, the code, and updateBy from the
     * saved "id" (default "0") to HttpUrl.BindData. If encryption throws, the phone is left out of
     * the request.
     */
    private void BindDataPhone(final String phone, String uesraName, String code, String iphoneOld, final int flag) {

        HashMap maps = new HashMap<>();

        try {

            maps.put("phone", RSAEncrypt.encrypt(phone));
        } catch (Exception e) {
            e.printStackTrace();
        }
        maps.put("encrypt", "1");
        maps.put("userName", SharedPrefUtils.getString(this, "loginName", ""));

        maps.put("code", code);
        maps.put("updateBy", SharedPrefUtils.getString(this, "id", "0") + "");
        loadDataPost(HttpUrl.BindData, maps, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String json, int key0, String key1, int key2) {
                Log.i("gsc", json);
                if (flag == 90) {
                    CountDownTimerUtil countDownTimerUtil = new CountDownTimerUtil(tvGetcode, 60000, 1000);
                    countDownTimerUtil.start();
                }
                // After a successful submit, opens UPdatePhoneActResult without extras and
                // finishes. It then posts BanzuEvent(450) on the default EventBus so subscribers
                // elsewhere can react.
                if (flag == 100) {
                    startActivity(new Intent(BindPhoneAct.this, UPdatePhoneActResult.class));
                    finish();
                    BanzuEvent Banzuevent = new BanzuEvent(450);
                    EventBus.getDefault().post(Banzuevent);
                }
            }

            @Override
            public void onFailure(String s, int i, String s1, int i1) {
                ToastUtil.showToast(BindPhoneAct.this, s1);
            }

        }));
    }

    /**
     * Sends the same body as BindDataPhone, but to HttpUrl.ChangeBindData. On submit success the
     * result screen receives flag 180, while the plain bind path sends no flag.
     */
    private void UpChangeData(String phone, String uesraName, String code, String iphoneOld, final int flag) {
        HashMap maps = new HashMap<>();

        try {

            maps.put("phone", RSAEncrypt.encrypt(phone));
        } catch (Exception e) {
            e.printStackTrace();
        }
        maps.put("encrypt", "1");
        maps.put("userName", SharedPrefUtils.getString(this, "loginName", ""));

        maps.put("code", code);
        maps.put("updateBy", SharedPrefUtils.getString(this, "id", "0") + "");
        loadDataPost(HttpUrl.ChangeBindData, maps, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String json, int key0, String key1, int key2) {
                if (flag == 90) {
                    CountDownTimerUtil countDownTimerUtil = new CountDownTimerUtil(tvGetcode, 60000, 1000);
                    countDownTimerUtil.start();
                }
                if (flag == 100) {
                    Intent intent = new Intent(BindPhoneAct.this, UPdatePhoneActResult.class);
                    intent.putExtra("flag", 180);
                    startActivity(intent);
                    finish();
                    BanzuEvent Banzuevent = new BanzuEvent(450);
                    EventBus.getDefault().post(Banzuevent);
                }
            }

            @Override
            public void onFailure(String s, int i, String s1, int i1) {
                ToastUtil.showToast(BindPhoneAct.this, s1);
            }

        }));
    }

    @Override
    protected int setContentViewId() {
        return R.layout.actvity_bindphone;
    }
}
