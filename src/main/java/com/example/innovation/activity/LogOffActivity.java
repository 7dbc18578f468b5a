/*
 * Lets the user apply to cancel their account. A radio group maps the chosen reason to a code from
 * "1" to "4" in selectId. The submit button posts that code with the stored user id while a
 * loading dialog is shown. Success opens an alert that cannot be cancelled and closes the screen
 * when OK is tapped. Failure shows a toast and keeps the screen open.
 */
package com.example.innovation.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.widgets.AlertDialog;
import com.example.innovation.widgets.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 注销账号
 */
public class LogOffActivity extends BaseActivity {
    /**
     * Starts at "1", so submitting without touching the radio group sends reason 1.
     */
    private String selectId = "1";
    LoadingDialog loadingDialog;

    @BindView(R.id.rg_reason)
    RadioGroup rgReason;
    @BindView(R.id.btnSure)
    TextView sureTv;

    /**
     * Does nothing for a null context, so callers need no null check of their own.
     */
    public static void start(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, LogOffActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_log_off;
    }

    @Override
    public void initView() {
        tvTitle.setText("注销账号");
        // ButterKnife.bind fills rgReason and sureTv. They stay null until this runs, so the
        // listeners in setOnListener depend on it.
        ButterKnife.bind(this);
        loadingDialog = DialogUtils.createLoadingDialog(nowActivity, "提交申请中...");
    }

    @Override
    public void initData() {

    }

    @Override
    public void setOnListener() {
        // 注销原因
        rgReason.setOnCheckedChangeListener((group, checkedId) -> {
            // Only rb1 to rb4 change selectId. Any other checked id keeps the previous code.
            switch (checkedId) {
                case R.id.rb1:
                    selectId = "1";
                    break;
                case R.id.rb2:
                    selectId = "2";
                    break;
                case R.id.rb3:
                    selectId = "3";
                    break;
                case R.id.rb4:
                    selectId = "4";
                    break;
            }
        });

        // 提交申请
        sureTv.setOnClickListener(v -> {
            loadingDialog.show();
            Map<String, String> map = new HashMap<>();
            map.put("logoutReason", selectId);
            // The user id comes from the preference key "id", with "0" when it is missing.
            map.put("userId", "" + SharedPrefUtils.getString(nowActivity, "id", "0"));
            loadDataPost("https://www.service.example/comapp/app/system/insertLogoutMessage", map, new MyStringCallback(nowActivity, new DealCallBacks() {
                @Override
                public void onSuccess(String result, int error_code, String error_msg, int type) {
                    // The loading dialog is cancelled first, so it does not stay over the
                    // confirmation alert.
                    loadingDialog.cancel();
                    ok();
                }

                @Override
                public void onFailure(String message, int error_code, String error_msg, int type) {
                    // Failure keeps the screen open and tells the user the request was not sent.
                    loadingDialog.cancel();
                    Toast.makeText(nowActivity, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }));
        });
    }

    /**
     * The alert is built with setCancelable(false), so its OK button is the only way out. OK
     * dismisses the alert and then finishes the activity.
     */
    final void ok(){
        AlertDialog dialog = new AlertDialog(nowActivity).builder();
        dialog.setCancelable(false);
        dialog.setTitle(getResources().getString(R.string.prompt));
        dialog.setMsg("账号注销申请需要核实，请耐心等待！");
        dialog.setPositiveButton(getResources().getString(R.string.ok), v2 -> {
            dialog.dismiss();
            finish();
        }).show();
    }
}
