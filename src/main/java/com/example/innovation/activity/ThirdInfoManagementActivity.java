/*
 * Menu screen that opens four enterprise-data screens for an organization id passed in the intent.
 * initData reads isFrom, oldOrgId and orgId. Each click from the generated bindings reaches
 * onViewClicked, which starts the matching screen with the id.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;

public class ThirdInfoManagementActivity extends BaseActivity {

    @BindView(R.id.enterprise_information)
    TextView tvInformation;
    @BindView(R.id.enterprise_license_upload)
    TextView tvLicense;
    @BindView(R.id.enterprise_real_show)
    TextView tvReal;
    @BindView(R.id.enterprise_info_edit)
    TextView tvEdit;
    /**
     * Caller marker from the intent; the value 3 makes three of the targets use oldOrgId.
     */
    private String isFrom = "";
    private String oldOrgId;
    private String orgId;

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    void setOnListener() {

    }

    @Override
    void initData() {
        tvTitle.setText("资料管理");
        isFrom = getIntent().getStringExtra("isFrom");
        oldOrgId = getIntent().getStringExtra("oldOrgId");
        orgId = getIntent().getStringExtra("orgId");
    }


    @OnClick({R.id.enterprise_info_edit, R.id.enterprise_license_upload, R.id.enterprise_real_show, R.id.enterprise_information})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.enterprise_info_edit:
                // When isFrom is 3 the orgId field itself is overwritten, so a later click on
                // enterprise_information also passes oldOrgId.
                if ("3".equals(isFrom)) {
                    orgId = oldOrgId;
                }
                startActivity(new Intent(nowActivity, ThirdEnterpriseInformationEditorActivity.class)
                        .putExtra("orgId", orgId));
                break;
            case R.id.enterprise_license_upload:
                if ("3".equals(isFrom)) {
                    orgId = oldOrgId;
                }
                startActivity(new Intent(nowActivity, CertificateUploadingActivity.class)
                        .putExtra("fromWhere", 3).putExtra("orgId", orgId));
                break;
            case R.id.enterprise_real_show:
                if ("3".equals(isFrom)) {
                    orgId = oldOrgId;
                }
                startActivity(new Intent(nowActivity, ThirdEnterpriseRealShowActivity.class)
                        .putExtra("orgId", orgId));
                break;
            case R.id.enterprise_information:
                // This is the only target that receives isFrom, and it passes orgId as it
                // currently stands without swapping in oldOrgId itself.
                startActivity(new Intent(nowActivity, ThirdEnterpriseInfoActivity.class)
                        .putExtra("orgId", orgId).putExtra("isFrom", isFrom));
                break;
            default:
                break;
        }
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_third_info_management;
    }
}
