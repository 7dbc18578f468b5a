/*
 * Presents a menu of third-party co-management entries and routes each tap to another screen.
 * initView fills the two-row chooser menu, initData reads an optional Seller from the launching
 * intent, and onViewClicked dispatches on the tapped view's id. The edit and staff-management
 * entries branch on that Seller. With one, a chooser dialog opens first and its choice decides
 * between the current seller's organization and picking another enterprise. Without one, the tap
 * goes straight to QiyeActivity. The other four entries always open a fixed screen.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.bean.Seller;
import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;

import java.util.ArrayList;

public class ThirdManagementActivity extends BaseActivity {

    @BindView(R.id.rl_inspect)
    RelativeLayout rlInspect;
    @BindView(R.id.rl_administration)
    RelativeLayout rlAdmin;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.rl_claim)
    RelativeLayout rlClaim;
    @BindView(R.id.rl_staff_management)
    RelativeLayout rlManagement;
    /**
     * Rows for the chooser dialog, filled once in initView. The dialog callback reads them by
     * position, so index 0 must stay the current-enterprise row and index 1 the switch row.
     */
    private final ArrayList<DialogMenuItem> mMenuItems = new ArrayList<>();
    private final String[] mStringItems = {"当前企业", "切换企业"};
    /**
     * Null when the intent carried no "seller" extra; this decides whether the edit and staff
     * entries show the chooser or go straight to enterprise selection.
     */
    private Seller mSeller;

    @Override
    void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("第三方协管");
        mMenuItems.add(new DialogMenuItem(mStringItems[0], R.drawable.ic_location_gray));
        mMenuItems.add(new DialogMenuItem(mStringItems[1], R.drawable.ic_change));
    }

    @Override
    void initData() {
        // getSerializableExtra returns null when the extra is absent, which leaves mSeller null.
        mSeller = (Seller) getIntent().getSerializableExtra("seller");
    }

    @Override
    void setOnListener() {

    }

    /**
     * One handler serves all six rows, including rl_no_license, which has no bound field and is
     * only wired for clicks.
     */
    @OnClick({R.id.rl_staff_management, R.id.rl_edit,R.id.rl_claim, R.id.rl_administration, R.id.rl_no_license, R.id.rl_inspect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_staff_management:
                // With a seller, the chooser is tagged "2" so its callback takes the staff branch.
                // Without one, QiyeActivity opens with checkType 6 to pick an enterprise.
                if (mSeller!=null){
                    NormalListDialogNoTitle("2");
                }else {
                    startActivity(new Intent(nowActivity, QiyeActivity.class).putExtra("checkType", 6).putExtra("type","3"));
                }

                break;
            case R.id.rl_edit:
                // Same pattern as staff management, but tagged "1" for the edit branch and using
                // checkType 5 when no seller is present.
                if (mSeller!=null){
                    NormalListDialogNoTitle("1");
                }else {
                    startActivity(new Intent(nowActivity, QiyeActivity.class).putExtra("checkType", 5).putExtra("type","3"));
                }

                break;
            case R.id.rl_claim:
                startActivity(new Intent(nowActivity, ThirdOrgClaimActivity.class));
                break;
            case R.id.rl_administration:
                startActivity(new Intent(nowActivity, BusinessManagementActivity.class));
                break;
            case R.id.rl_no_license:
                startActivity(new Intent(nowActivity, NoLicenseActivity.class));
                break;
            case R.id.rl_inspect:
                startActivity(new Intent(nowActivity, ZJPatrolActivity.class));
                break;
        }
    }
    /**
     * Shows the two-row chooser and launches a screen chosen by type and tapped position. For type
     * "1", position 0 opens ThirdInfoManagementActivity and any other position opens QiyeActivity
     * with checkType 5. For type "2", position 0 opens EmployeeManagementActivity and any other
     * position opens QiyeActivity with checkType 6. It is only called when mSeller is non-null,
     * which the position-0 branches need for getOrganizationId.
     */
    private void NormalListDialogNoTitle(final String type) {
        final NormalListDialog dialog = new NormalListDialog(nowActivity, mMenuItems);
        dialog.title("请选择")
                .titleTextSize_SP(18)
                .titleBgColor(Color.parseColor("#588DF7"))
                .itemPressColor(Color.parseColor("#85D3EF"))
                .itemTextColor(Color.parseColor("#303030"))
                .itemTextSize(14)
                .cornerRadius(0)
                .widthScale(0.8f)
                .show(R.style.myDialogAnim);

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if("1".equals(type)){
                    if (position == 0) {
                        startActivity(new Intent(nowActivity, ThirdInfoManagementActivity.class).putExtra("orgId",mSeller.getOrganizationId()));
                    } else {
                        startActivity(new Intent(nowActivity, QiyeActivity.class).putExtra("checkType", 5).putExtra("type","3"));
                    }
                }else if("2".equals(type)){
                    if (position == 0) {
                        startActivity(new Intent(nowActivity, EmployeeManagementActivity.class).putExtra("isFrom", "1").putExtra("orgId",mSeller.getOrganizationId()));
                    } else {
                        startActivity(new Intent(nowActivity, QiyeActivity.class).putExtra("checkType", 6).putExtra("type","3"));
                    }
                }
                // Dismissed after every tap; a type matching neither branch just closes the dialog
                // without opening a screen.
                dialog.dismiss();
            }
        });
    }
    @Override
    public int setContentViewId() {
        return R.layout.activity_third_management;
    }
}
