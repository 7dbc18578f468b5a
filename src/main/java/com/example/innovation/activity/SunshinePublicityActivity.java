/*
 * Shows a menu of ten publicity entries for the organization id passed in as "sellerId". initView
 * reads that extra and finds the ten rows, and setOnListener registers this activity as the click
 * listener on each of them. It dereferences those fields, so it needs initView to have run first.
 * onClick maps each row to a permission code of the form "<module>:select" and checks it with
 * CommonUtils.checkAuthority. If the check passes, the matching screen opens with sellerId passed
 * on. If it fails, a not_limits toast is shown and nothing opens.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.innovation.R;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.ToastUtil;

/**
 * 阳光公示
 */
public class SunshinePublicityActivity extends BaseActivity {
    private RelativeLayout btnPoae;
    private RelativeLayout btnEsep;
    private RelativeLayout btnSpp;
    private RelativeLayout btnPosu;

    private RelativeLayout btnMsp;
    private RelativeLayout btnFwdp;
    private RelativeLayout btnFap;
    private RelativeLayout btnHfip;
    private RelativeLayout btnMMP;
    private RelativeLayout btnAMP;
    /**
     * Read once from the "sellerId" extra, so null if the extra is absent, and passed on unchanged
     * under the same key to every screen this menu opens.
     */
    private String mOrganizationId;


    @Override
    void initView() {
        // The extra is read here, before any click can happen, because onClick needs it.
        mOrganizationId = getIntent().getStringExtra("sellerId");

        // Each cast needs the id in activity_sunshine_publicity to be a RelativeLayout; an id
        // missing from the layout leaves the field null, and setOnListener then throws.
        btnPoae = (RelativeLayout) findViewById(R.id.btnPoae);
        btnEsep = (RelativeLayout) findViewById(R.id.btnEsep);
        btnSpp = (RelativeLayout) findViewById(R.id.btnSpp);
        btnPosu = (RelativeLayout) findViewById(R.id.btnPosu);
        btnMsp = (RelativeLayout) findViewById(R.id.btnMsp);
        btnFwdp = (RelativeLayout) findViewById(R.id.btnFwdp);
        btnFap = (RelativeLayout) findViewById(R.id.btnFap);
        btnHfip = (RelativeLayout) findViewById(R.id.btnHfip);
        btnMMP = (RelativeLayout) findViewById(R.id.btnMMP);
        btnAMP = (RelativeLayout) findViewById(R.id.btnAMP);
    }

    @Override
    public void initData() {
        // The title comes from a string resource, not from the Intent.
        tvTitle.setText(getString(R.string.sunshine_publicity));
    }

    @Override
    void setOnListener() {
        // Passing this works because BaseActivity is a View.OnClickListener, which the onClick
        // override with its super call shows.
        btnPoae.setOnClickListener(this);
        btnEsep.setOnClickListener(this);
        btnSpp.setOnClickListener(this);
        btnPosu.setOnClickListener(this);
        btnMsp.setOnClickListener(this);
        btnFwdp.setOnClickListener(this);
        btnFap.setOnClickListener(this);
        btnHfip.setOnClickListener(this);
        btnMMP.setOnClickListener(this);
        btnAMP.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // BaseActivity's own click handling runs first for every click, before this switch; ids
        // not listed below fall through with no further effect.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btnPoae:
                // For example, a tap on btnPoae with appInspectionPublicity:select granted opens
                // XZPublicityListActivity; without that permission only the toast in the else
                // branch appears.
                if (CommonUtils.checkAuthority(this,"code","appInspectionPublicity:select")){
                    Intent intent2 = new Intent(this, XZPublicityListActivity.class);
                    intent2.putExtra("sellerId", mOrganizationId);
                    startActivity(intent2);
                }else {
                    // Each denied case shows this same resource toast and starts nothing.
                    ToastUtil.showToast(this,R.string.not_limits);
                }
                break;
            case R.id.btnEsep:
                if (CommonUtils.checkAuthority(this,"code","appSelfExamination:select")){
                    Intent intent3 = new Intent(this, CompanyPublicityListActivity.class);
                    intent3.putExtra("sellerId", mOrganizationId);
                    startActivity(intent3);
                }else {
                    ToastUtil.showToast(this,R.string.not_limits);
                }
                break;
            case R.id.btnSpp:
                if (CommonUtils.checkAuthority(this,"code","appPeoplePublicity:select")){
                    Intent intent4 = new Intent(this, AdminListActivity.class);
                    intent4.putExtra("sellerId", mOrganizationId);
                    // This is the only case that adds a second extra, from set to "sunshine", next
                    // to sellerId.
                    intent4.putExtra("from","sunshine");
                    startActivity(intent4);
                }else {
                    ToastUtil.showToast(this,R.string.not_limits);
                }
                break;
            case R.id.btnPosu:
                if (CommonUtils.checkAuthority(this,"code","appSafetyBookPublicity:select")){
                    Intent intent5 = new Intent(this, SecurityndertakinguActivity.class);
                    intent5.putExtra("sellerId", mOrganizationId);
                    startActivity(intent5);
                }else {
                    ToastUtil.showToast(this,R.string.not_limits);
                }
                break;
            case R.id.btnMsp:
                if (CommonUtils.checkAuthority(this,"code","appMainIngredients:select")){
                    Intent intent6 = new Intent(this, IngredientsActivity.class);
                    intent6.putExtra("sellerId", mOrganizationId);
                    startActivity(intent6);
                }else {
                    ToastUtil.showToast(this,R.string.not_limits);
                }
                break;
            case R.id.btnFwdp:
                if (CommonUtils.checkAuthority(this,"code","appKitchenWaste:select")){
                    Intent intent7 = new Intent(this, KWTFActivity.class);
                    intent7.putExtra("sellerId", mOrganizationId);
                    startActivity(intent7);
                }else {
                    ToastUtil.showToast(this,R.string.not_limits);
                }
                break;
            case R.id.btnFap:
                if (CommonUtils.checkAuthority(this,"code","appfoodAdditives:select")){
                    Intent intent8 = new Intent(this, AdditivePublicityActivity.class);
                    intent8.putExtra("sellerId", mOrganizationId);
                    startActivity(intent8);
                }else {
                    ToastUtil.showToast(this,R.string.not_limits);
                }
                break;
            case R.id.btnHfip:
                if (CommonUtils.checkAuthority(this,"code","appHomemadeFood:select")){
                    Intent intent9 = new Intent(this, HFIPActivity.class);
                    intent9.putExtra("sellerId", mOrganizationId);
                    startActivity(intent9);
                }else {
                    ToastUtil.showToast(this,R.string.not_limits);
                }
                break;
            case R.id.btnMMP:
                if (CommonUtils.checkAuthority(this,"code","appMaterialManufacturer:select")){
                    Intent intent10 = new Intent(this, MaterialManufacturerPublicityActivity.class);
                    intent10.putExtra("sellerId", mOrganizationId);
                    startActivity(intent10);
                }else {
                    ToastUtil.showToast(this,R.string.not_limits);
                }
                break;
            case R.id.btnAMP:
                if (CommonUtils.checkAuthority(this,"code","appAdditiveManufacturer:select")){
                    Intent intent11 = new Intent(this, AdditiveManufacturerPublicityActivity.class);
                    intent11.putExtra("sellerId", mOrganizationId);
                    startActivity(intent11);
                }else {
                    ToastUtil.showToast(this,R.string.not_limits);
                }
                break;
        }
    }

    @Override
    public int setContentViewId() {
        // This layout must contain all ten ids used in initView.
        return R.layout.activity_sunshine_publicity;
    }
}
