/*
 * Screen for submitting an evaluation of one enterprise within an activity. The user picks an
 * enterprise through CompanySelectionActivity, chooses one of two radio options, types a
 * description and confirms. initData reads the preselected option and the activity id from the
 * launching intent, and onActivityResult stores the chosen enterprise id. onViewClicked checks the
 * input before submit posts everything together. On success the screen returns result code 1 and
 * closes; on failure it shows the server message and stays open.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.bean.Seller;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

//评估企业
public class EvaluationEnterprisesActivity extends BaseActivity {
    @BindView(R.id.btn_chose_company)
    RelativeLayout btnChoseCompany;
    @BindView(R.id.numberGroup)
    RadioGroup numberGroup;
    @BindView(R.id.component_description)
    EditText componentDescription;
    @BindView(R.id.btnSure)
    TextView btnSure;
    @BindView(R.id.tv_marquee)
    TextView tvMarquee;
    private String activityId = "";                               //活动id
    /**
     * Sent as the type parameter. It only ever holds "0" or "1", and both initData and the radio
     * change listener keep it matched to the checked radio.
     */
    private String staus = "0";                                   //0: radio1, 1: radio2
    private ProgressDialog progressDialog;
    /**
     * Stays null until a selection comes back, and the confirm click refuses to go on while it is
     * empty.
     */
    private String jydId;                                   //企业id
    private String companyName;                                   //企业名称
    private String desp = "";                                   //评估说明

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // The confirm button is shown only when CommonUtils.checkAuthority accepts this code,
        // which is also the permissionCode sent with the request.
        if (CommonUtils.checkAuthority(this, "code", "appActivity:delete")) {
            btnSure.setVisibility(View.VISIBLE);
        } else {
            btnSure.setVisibility(View.GONE);
        }
        tvTitle.setText("评估企业榜单");
        // The -1 default covers a launch without the extra. Any value other than 0 or 1 leaves
        // staus at "0" and does not change which radio is checked.
        int mStaus = getIntent().getIntExtra("staus", -1);
        switch (mStaus) {
            case 0:
                staus = "0";
                numberGroup.check(R.id.radio1);
                break;
            case 1:
                staus = "1";
                numberGroup.check(R.id.radio2);
                break;
        }
        activityId = getIntent().getStringExtra("ActivityId");
        // Created once here and reused for every submit. It is shown before the request and
        // cancelled in both callbacks.
        progressDialog = ShowDialog(R.string.please_wait);
    }

    @Override
    void setOnListener() {
        numberGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked radio id back to its code string. Any other id leaves staus
                // unchanged.
                switch (checkedId) {
                    case R.id.radio1:
                        staus = "0";
                        break;
                    case R.id.radio2:
                        staus = "1";
                        break;
                }
            }
        });
    }

    @OnClick({R.id.btn_chose_company, R.id.btnSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_chose_company:
                // Request code 2 is not checked on return. onActivityResult reacts to result code
                // 3 only.
                Intent pickContactIntent = new Intent(nowActivity, CompanySelectionActivity.class);
                pickContactIntent.putExtra("fromWhere", 14);
                startActivityForResult(pickContactIntent, 2);
                break;
            case R.id.btnSure:
                // An enterprise must be chosen before the description is checked. Each failed
                // check shows a toast and returns before the dialog appears.
                if (TextUtils.isEmpty(jydId)) {
                    ToastUtil.showToast(nowActivity, "请选择企业");
                    return;
                }
                // Trimmed, so a description made only of spaces counts as empty.
                desp = componentDescription.getText().toString().trim();
                if (TextUtils.isEmpty(desp)) {
                    ToastUtil.showToast(nowActivity, "请输入评估说明");
                    return;
                }
                progressDialog.show();
                submit();
                break;
        }
    }

    //提交本次活动评估结果
    private void submit() {
        // Every value is a string. When no id is stored, the user id falls back to "0" for
        // creatUser but "-1" for permissionUserId.
        Map<String, String> params = new HashMap<>();
        params.put("activityId", activityId);                                   //活动id
        params.put("organizationId", jydId);                                    //企业id
        params.put("instruction", desp);                                        //评估说明
        params.put("type", staus);
        params.put("creatUser", SharedPrefUtils.getString(nowActivity, "id", "0") + "");
        params.put("permissionCode", "appActivity:delete");                                                                       //权限code
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));                              //当前用户id
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));                            //当前用户所在机构ID
        // MyStringCallback routes the reply to one of the two DealCallBacks methods. Both cancel
        // the dialog, so it does not stay up after a reply.
        loadDataPost("https://www.service-host.example/govapp/app/activity/saveActivityResult", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int statusCode, String msg, int otherCode) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, R.string.com_success);
                // Result code 1 tells the caller that a result was saved, and finish closes this
                // screen straight after.
                setResult(1);
                finish();
            }

            @Override
            public void onFailure(String errInfo, int statusCode, String msg, int otherCode) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 3 marks a finished selection. The enterprise id is the returned Seller's
        // organization id turned into a string, and the company name is shown in the marquee view.
        if (resultCode == 3) {
            companyName = data.getStringExtra("companyName");
            Seller seller = (Seller) data.getSerializableExtra("seller");
            jydId = seller.getOrganizationId() + "";
            tvMarquee.setText(companyName);
        }
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_evaluation_enterprises;
    }
}
