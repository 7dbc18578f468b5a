/*
 * Menu screen for enterprise data management, where every click is dispatched by view id in
 * onClick. Most entries first check a permission string through CommonUtils.checkAuthority and
 * open the matching screen only when it passes. Otherwise a no-permission toast is shown and the
 * user stays here. initData copies three string extras from the launching intent, and only the QR
 * code entry reads them, passing them on unchanged with no permission check.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.view.View;

import com.example.innovation.R;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.ToastUtil;

public class DataManagementActivity extends BaseActivity {

    /**
     * These start as empty strings, but initData overwrites them with getStringExtra, which
     * returns null for any extra the caller did not supply, so null can reach the QR screen.
     */
    private String fullName = "";
    private String imgs = "";
    private String leave = "";

    @Override
    void initView() {
        tvTitle.setText(getString(R.string.data_management));
    }

    @Override
    public void initData() {
        fullName = getIntent().getStringExtra("fullName");
        imgs = getIntent().getStringExtra("imgs");
        leave = getIntent().getStringExtra("leave");
    }

    @Override
    void setOnListener() {
        // Registering this activity on every entry routes all clicks to onClick, so a new entry
        // needs both a line here and a matching case there.
        findViewById(R.id.enterprise_license_upload).setOnClickListener(this);
        findViewById(R.id.enterprise_real_show).setOnClickListener(this);
        findViewById(R.id.enterprise_information_editor).setOnClickListener(this);
        findViewById(R.id.employee_management).setOnClickListener(this);
        findViewById(R.id.safety_officer_registration).setOnClickListener(this);
        findViewById(R.id.security_undertaking).setOnClickListener(this);
        findViewById(R.id.vendor_registration).setOnClickListener(this);
        findViewById(R.id.homemade_food_ingredients).setOnClickListener(this);
        findViewById(R.id.btn_zxing_management).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The base class handler runs before the switch, so its behaviour applies to every click
        // on this screen as well.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.enterprise_license_upload:
                // Each guarded case follows the same pattern: a permission string ending in
                // :select is checked, and on failure only a toast is shown and nothing is started.
                if (CommonUtils.checkAuthority(this, "code", "appEnterpriseCertificate:select")) {
                    // This is the only entry that passes fromWhere, here with value 1, to its
                    // target screen.
                    startActivity(new Intent(getApplicationContext(), CertificateUploadingActivity.class).putExtra("fromWhere", 1));
                } else ToastUtil.showToast(this, R.string.not_limits);
                break;
            case R.id.enterprise_real_show:
                if (CommonUtils.checkAuthority(this, "code", "appEnterpriseView:select")) {
                    startActivity(new Intent(getApplicationContext(), EnterpriseRealShowActivity.class));
                } else ToastUtil.showToast(this, R.string.not_limits);
                break;
            case R.id.enterprise_information_editor:
                if (CommonUtils.checkAuthority(this, "code", "appEnterpriseInformation:select")) {
                    startActivity(new Intent(getApplicationContext(), EnterpriseInformationEditorActivity.class));
                } else ToastUtil.showToast(this, R.string.not_limits);
                break;
            case R.id.employee_management:
                if (CommonUtils.checkAuthority(this, "code", "appEmployeeManagement:select")) {
                    startActivity(new Intent(getApplicationContext(), EmployeeManagementActivity.class));
                } else ToastUtil.showToast(this, R.string.not_limits);
                break;
            case R.id.safety_officer_registration:
                if (CommonUtils.checkAuthority(this, "code", "appSuSecurity:select")) {
                    // The admin list is opened with from set to dataManagement, the only caller
                    // tag sent from this menu.
                    startActivity(new Intent(getApplicationContext(), AdminListActivity.class)
                            .putExtra("from", "dataManagement"));
                } else ToastUtil.showToast(this, R.string.not_limits);
                break;
            case R.id.security_undertaking:
                if (CommonUtils.checkAuthority(this, "code", "appFoodSafety:select")) {
                    startActivity(new Intent(getApplicationContext(), ActivitySecurityUndertaking.class));
                } else ToastUtil.showToast(this, R.string.not_limits);
                break;
            case R.id.vendor_registration:
                if (CommonUtils.checkAuthority(this, "code", "appCollaborators:select")) {
                    startActivity(new Intent(getApplicationContext(), CooperativeFirmListActivity.class));
                } else ToastUtil.showToast(this, R.string.not_limits);
                break;
            case R.id.homemade_food_ingredients:
                if (CommonUtils.checkAuthority(this, "code", "appHomemadeFood:select")) {
                    startActivity(new Intent(getApplicationContext(), AddHFIActivity.class));
                } else ToastUtil.showToast(this, R.string.not_limits);
                break;

            // Unlike the other entries, this one is not permission checked and always opens the QR
            // generation screen with the three saved intent values.
            case R.id.btn_zxing_management:
                //二维码生成
                startActivity(new Intent(getApplicationContext(), ZxingGenerateActivity.class)
                        .putExtra("imgs", imgs)
                        .putExtra("fullName", fullName)
                        .putExtra("leave", leave)
                        );
                break;
            // Ids without a case get only the base class handling above.
            default:
                break;
        }
    }

    @Override
    public int setContentViewId() {
        // The returned layout must contain every id registered in setOnListener, since
        // findViewById would return null for a missing id and setOnClickListener on it would
        // throw.
        return R.layout.activity_data_management;
    }
}
