/*
 * Screen that prepares a staff assessment. It reads the org, staff, config and user-organization
 * ids from the launching intent, then posts the config id to the server. It shows the returned
 * total score, passing score and time limit. Submitting passes the ids and the fetched limit to
 * the question screen. When that screen returns RESULT_OK, this screen hands the same result back
 * to its caller and closes. initData relies on the progress dialog created in initView.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.bean.task.PaperMo;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class StaffInspectionPrepareAct extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_pass)
    TextView mTvPass;
    @BindView(R.id.tv_limit)
    TextView mTvLimit;
    private String mSellerId;
    private String mStaffId;
    private String mConfigId;
    private String mUserOrganizationId;
    /**
     * Stays 1 until the config response arrives, so tapping submit before then sends a limit of 1.
     */
    private int limit = 1;
    private ProgressDialog progressDialog;

    @Override
    void initView() {

        progressDialog=ShowDialog(R.string.please_wait);
        mSellerId = getIntent().getStringExtra("orgId");
        mStaffId = getIntent().getStringExtra("staffId");
        mConfigId = getIntent().getStringExtra("configId");
        mUserOrganizationId = getIntent().getStringExtra("userOrganizationId");
        // The views can only be used after binding, so the title is set after this line.
        ButterKnife.bind(this);
        mTvTitle.setText("人员考核");

    }

    @Override
    void initData() {

        progressDialog.show();
        getConfig();
    }

    @Override
    void setOnListener() {

    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        Intent intent = new Intent(StaffInspectionPrepareAct.this, StaffInspectionQuestionAct.class);
        intent.putExtra("orgId", mSellerId);
        intent.putExtra("staffId", mStaffId);
        intent.putExtra("userOrganizationId", mUserOrganizationId);
        intent.putExtra("configId", mConfigId);
        intent.putExtra("limit", limit);
        // Request code 0x43 is the one onActivityResult checks for.
        startActivityForResult(intent, 0x43);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result or any other request code leaves this screen open.
        if (requestCode == 0x43 && resultCode == RESULT_OK) {
            // Passes the question screen's data to this screen's caller unchanged.
            setResult(resultCode, data);
            finish();

        }
    }

    /**
     * 获取配置
     */
    private void getConfig() {

        Map<String, String> map = new HashMap<>();

        map.put("checkConfigId", mConfigId);

        String url = "https://server.example/zsagov/app/userCheck/selectUserCheckConfigById";

        loadDataPost(url, map, new MyStringCallback(StaffInspectionPrepareAct.this, new DealCallBacks() {
            @Override
            public void onSuccess(String data, int count, String msg, int code) {

                Log.i("getConfig", data);
                // The dialog is closed before parsing, so it is already gone even if parsing
                // throws.
                progressDialog.cancel();
                PaperMo.ConfigsMo configsMo = new Gson().fromJson(data, PaperMo.ConfigsMo.class);
                // Gson gives null for an empty body; then the labels keep their layout text and
                // limit stays 1.
                if (configsMo != null) {
                    // isTop is used as the time limit in minutes; e.g. 30 shows "30分钟" and is sent
                    // on as limit 30.
                    limit = configsMo.isTop;

                    mTvTotal.setText(configsMo.totalScore+"分");
                    mTvPass.setText(configsMo.qualified+"分");
                    mTvLimit.setText(configsMo.isTop+"分钟");
                }
            }

            @Override
            public void onFailure(String data, int count, String msg, int code) {

                // On failure only the server message is shown, and limit keeps its current value.
                progressDialog.cancel();
                ToastUtil.showToast(StaffInspectionPrepareAct.this, msg);
            }

        }));

    }

    @Override
    public int setContentViewId() {
        return R.layout.ac_staff_inspection_prepare;
    }
}
