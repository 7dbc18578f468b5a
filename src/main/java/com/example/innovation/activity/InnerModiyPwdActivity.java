/*
 * Lets the user change the login password. Each of the three password fields has an eye icon that
 * switches it between masked and plain text, and the submit button checks the entries in a fixed
 * order before posting them. initView binds the views, initData sets the title, builds the wait
 * dialog and puts all three icons in the masked state, and onclick handles every tap. Checking
 * stores the trimmed texts in pwd, newPwd and rePwd, and submit sends these along with the stored
 * user id. A success clears the saved password and opens LoginActivity; a failure shows the server
 * message.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.utils.ValidatorUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码Activity
 */

public class InnerModiyPwdActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.tv_selTime)
    TextView tvSelTime;
    @BindView(R.id.iv_selTime)
    ImageView ivSelTime;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_newpwd)
    EditText etNewPwd;
    @BindView(R.id.et_repwd)
    EditText etRePwd;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_kj)
    ImageView ivKj;
    @BindView(R.id.iv_kj0)
    ImageView ivKj0;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_kj1)
    ImageView ivKj1;

    private ProgressDialog progressDialog;
    private String pwd = "";
    private String newPwd = "";
    private String rePwd = "";
    /**
     * Each flag records whether one field is shown as plain text: isChecked for the new password,
     * isChecked2 for the confirmation, isChecked3 for the old password. All start false, matching
     * the masked state set in initData.
     */
    private boolean isChecked = false;
    private boolean isChecked2 = false;
    private boolean isChecked3 = false;

    public int setContentViewId() {
        return R.layout.activity_modiy_pwd1;
    }


    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    void initData() {
        tvTitle.setText("修改密码");
        progressDialog = ShowDialog(R.string.please_wait);
        // These match the false visibility flags, so the first tap on an icon switches its field
        // to plain text.
        ivKj0.setBackgroundResource(R.drawable.bkj);
        ivKj.setBackgroundResource(R.drawable.bkj);
        ivKj1.setBackgroundResource(R.drawable.bkj);
    }

    @Override
    void setOnListener() {

    }

    @OnClick({R.id.tv_submit, R.id.iv_kj, R.id.iv_kj0, R.id.iv_kj1})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_kj0:
                // The flag is flipped first, then both the icon and the transformation are set
                // from it, so the two stay in step. HideReturnsTransformationMethod shows the
                // characters and PasswordTransformationMethod masks them.
                isChecked3 = !isChecked3;
                if (isChecked3) {
                    ivKj0.setBackgroundResource(R.drawable.kejian);
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ivKj0.setBackgroundResource(R.drawable.bkj);
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.iv_kj:
                isChecked = !isChecked;
                if (isChecked) {
                    ivKj.setBackgroundResource(R.drawable.kejian);
                    etNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ivKj.setBackgroundResource(R.drawable.bkj);
                    etNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.iv_kj1:
                isChecked2 = !isChecked2;
                if (isChecked2) {
                    ivKj1.setBackgroundResource(R.drawable.kejian);
                    etRePwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ivKj1.setBackgroundResource(R.drawable.bkj);
                    etRePwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.tv_submit:
                // The trimmed values are kept in fields because submit reads them from there, not
                // from the views.
                pwd = etPwd.getText().toString().trim();
                newPwd = etNewPwd.getText().toString().trim();
                rePwd = etRePwd.getText().toString().trim();

                // The checks run top to bottom and stop at the first failure. Because this one
                // comes first, two empty fields report the same-password message rather than the
                // empty-old-password one.
                if (newPwd.equals(pwd)) {
                    ToastUtil.showToast(nowActivity, "新密码与原密码一样，请重新输入");
                    return;
                }
                if (Util.isEmpty(pwd)) {
                    ToastUtil.showToast(nowActivity, "旧密码不可为空");
                    return;
                }

                if (Util.isEmpty(newPwd)) {
                    ToastUtil.showToast(nowActivity, "请输入新密码");
                    return;
                }
                // This runs only once newPwd is known to differ from pwd and to be non-empty. The
                // confirmation is checked after it, so a weak new password is reported even when
                // the confirmation is blank.
                if (!ValidatorUtil.isPassword(newPwd)) {
                    ToastUtil.showToast(nowActivity, "密码必须同时包含大写字母、小写字母、数字、特殊字符，密码长度必须8位以上");
                    return;
                }
                if (Util.isEmpty(rePwd)) {
                    ToastUtil.showToast(nowActivity, "请输入确认密码");
                    return;
                }
                if (!newPwd.equals(rePwd)) {
                    ToastUtil.showToast(nowActivity, "新密码与确认密码不一致");
                    return;
                }
                // The dialog is shown here and cancelled in both callbacks set up in submit, so
                // each posted request ends with it closed.
                progressDialog.show();
                submit();
                break;
        }
    }

    /**
     * 提交修改密码
     */
    private void submit() {
        Map<String, String> params = new HashMap<>();
        // Sends the id saved in preferences, or "0" when none is stored.
        params.put("id", SharedPrefUtils.getString(nowActivity, "id", "0") + "");
        params.put("oldPassword", pwd);
        params.put("newPassword", newPwd);
        params.put("repeatNewPassword", rePwd);
        String url = "https://www.service.example/platform/app/user/updatePassword";
        MyStringCallback callback = new MyStringCallback(nowActivity, new DealCallBacks() {
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, "修改成功");
                // The stored password is blanked, and this screen is finished after LoginActivity
                // starts, so it is not left on the back stack.
                SharedPrefUtils.setString(nowActivity, "pwd", "");
                startActivity(new Intent(nowActivity, LoginActivity.class));
                finish();

            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                // Shows the message passed by the callback unchanged.
                ToastUtil.showToast(nowActivity, msg);
            }
        });
        loadDataPost(url, params, callback);
    }
}
