/*
 * Confirmation screen for a code-based login. It reads a uuid and a type from the launching
 * intent. When the login button is tapped, it posts the stored login name and password together
 * with platform "1", the uuid and the type to HttpUrl.CodeLogin. Success shows the server message
 * and closes the screen; failure shows the message and stays open. The close and cancel buttons
 * both just finish the screen.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.common.LoadDataPostUtil;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class CodeLogin extends BaseActivity {

    @BindView(R.id.gb)
    TextView tvGb;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    /**
     * Both values come from intent extras in initData and are sent unchanged with the login
     * request.
     */
    private String uuid, type;

    @Override
    public int setContentViewId() {
        return R.layout.codelogin;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
        // The close and cancel buttons behave the same: they finish without sending anything.
        tvGb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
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
        uuid = getIntent().getStringExtra("uuid");
        type = getIntent().getStringExtra("type");
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> stringMap = new HashMap<>();
                // The credentials are read from shared preferences when the button is tapped, with
                // "" as the default when none are stored.
                stringMap.put("loginName", SharedPrefUtils.getString(nowActivity, "loginName", ""));
                stringMap.put("password", SharedPrefUtils.getString(nowActivity, "pwd", ""));

                stringMap.put("platform", "1");
                stringMap.put("uuid", uuid);
                stringMap.put("type", type);
                LoadDataPostUtil.loadDataPost(nowActivity, HttpUrl.CodeLogin, stringMap, new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String result, int total, String msg, int error) {
                        ToastUtil.showToast(CodeLogin.this, msg);
                        // The screen closes only on success; after a failure the user can tap
                        // login again.
                        finish();
                    }

                    @Override
                    public void onFailure(String result, int total, String msg, int error) {
                        ToastUtil.showToast(CodeLogin.this, msg);
                    }
                }));
            }
        });
    }
}
