/*
 * Loads and edits two auto-alarm thresholds for the organization whose id is kept in shared
 * preferences. onPostCreate shows the progress dialog and fetches the current settings, which fill
 * both fields and record the settings id. The confirm button checks that neither field is empty,
 * then posts both values; the id is sent only if the fetch supplied one, and a successful save
 * finishes with RESULT_OK. Both fields use a watcher that clears a lone leading zero. The single
 * dialog built in initView is shown before each request and dismissed in every callback.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.bean.AutoAlarmBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.SimpleTextWatcher;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class AutoAlarmSettingAct extends BaseActivity {

    @BindView(R.id.et_intro0)
    EditText etIntro0;
    @BindView(R.id.et_intro1)
    EditText etIntro1;

    private ProgressDialog progressDialog;
    /**
     * Settings record id from the last fetch; it stays null if no bean arrived, and updateAutoSet
     * then sends no id.
     */
    private String mId;

    @Override
    public int setContentViewId() {
        return R.layout.ac_auto_alarm_set;
    }

    @Override
    void initView() {
        // Built here because onPostCreate and the confirm handler both show this same dialog, and
        // each callback dismisses it.
        progressDialog = ShowDialog(R.string.please_wait);
        ButterKnife.bind(this);
        tvTitle.setText("自动示警设置");
    }

    @Override
    void initData() {
        // Takes a snapshot before every edit so onTextChanged can tell whether the field was empty
        // before this change.
        etIntro0.addTextChangedListener(new SimpleTextWatcher() {
            private String str;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                // The trimmed text is used, so a field holding only spaces counts as empty.
                str = etIntro0.getText().toString().trim();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Both conditions must hold: the field was empty and the whole new text is exactly
                // "0". Typing 0 into an empty field clears it, typing 0 after 1 gives 10, and
                // pasting "05" is kept because it is not exactly "0".
                if (TextUtils.isEmpty(str) && "0".equals(s.toString())) {
                    etIntro0.setText(null);
                }
            }
        });

        // Same leading-zero rule for the second field.
        etIntro1.addTextChangedListener(new SimpleTextWatcher() {
            private String str;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                str = etIntro1.getText().toString().trim();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (TextUtils.isEmpty(str) && "0".equals(s.toString())) {
                    etIntro1.setText(null);
                }
            }
        });
    }

    @Override
    void setOnListener() {

    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sure:
                // Only emptiness is checked before sending; the trimmed strings are posted as
                // typed.
                String day =  etIntro0.getText().toString().trim();
                if (TextUtils.isEmpty(day)) {
                    ToastUtil.showToast(this, "请设置连续抓拍天数");
                    return;
                }
                String num =  etIntro1.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    ToastUtil.showToast(this, "请设置每日不规范抓拍张数");
                    return;
                }

                // Dismissed by either callback of updateAutoSet.
                progressDialog.show();
                updateAutoSet(day, num);
                break;
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The initial fetch runs each time the activity is created, and it uses the dialog that
        // initView built.
        progressDialog.show();
        getAutoAlarmSet();
    }

    /**
     * 获取自动示警设置
     */
    private void getAutoAlarmSet() {
        Map<String, String> map = new HashMap<>();
        // The organization id defaults to an empty string when none is stored.
        map.put("organizationId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://app.example/gov/app/safetyConfig/selectDetails", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int mCode, String mMessage, int mTotal) {
                progressDialog.dismiss();
                // The parsed days and num go straight into the fields and so pass through the
                // watchers; a value of exactly "0" loaded into an empty field is cleared at once.
                AutoAlarmBean autoAlarmBean = new Gson().fromJson(response, AutoAlarmBean.class);
                if (autoAlarmBean != null) {
                    // Kept so the later save carries this id.
                    mId =autoAlarmBean.id;
                    etIntro0.setText(autoAlarmBean.days);
                    etIntro1.setText(autoAlarmBean.num);
                }
            }

            @Override
            public void onFailure(String response, int mCode, String mMessage, int mTotal) {
                progressDialog.dismiss();
                Toast.makeText(nowActivity, mMessage, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * 更新自动示警设置
     */
    private void updateAutoSet(String day, String num) {
        Map<String, String> map = new HashMap<>();
        // With no id from the fetch, the request holds only the organization and the values.
        if (!TextUtils.isEmpty(mId)) {
            map.put("id", mId);
        }
        map.put("organizationId", SharedPrefUtils.getString(this, "organizationId", ""));
        map.put("mold", "1");
        map.put("days", day);
        map.put("num", num);
        loadDataPost("https://app.example/gov/app/safetyConfig/insertOrUpdate", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int mCode, String mMessage, int mTotal) {
                progressDialog.dismiss();
                ToastUtil.showToast(AutoAlarmSettingAct.this, "设置成功");
                // The screen closes only on success, and the caller receives RESULT_OK; on failure
                // the input stays for another try.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String response, int mCode, String mMessage, int mTotal) {
                progressDialog.dismiss();
                Toast.makeText(nowActivity, mMessage, Toast.LENGTH_SHORT).show();
            }
        }));
    }
}
