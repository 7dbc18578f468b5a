/*
 * Shows a read-only page of a seller's basic details, taken from a Seller passed as the "seller"
 * intent extra. ButterKnife binds the views in onCreate, and only then does init fill them.
 * Numeric status and scale codes are turned into Chinese labels, and the back button closes the
 * screen.
 */
package com.example.innovation.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.bean.Seller;

public class SellerBaseInfoActivity extends Activity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_scale)
    TextView tvScale;
    @BindView(R.id.tv_capacity)
    TextView tvCapacity;
    @BindView(R.id.tv_certificationStatus)
    TextView tvCertificationStatus;
    @BindView(R.id.tv_licenseNo)
    TextView tvLicenseNo;
    @BindView(R.id.ib_back)
    ImageButton ibBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_base_info);
        //注入view和事件
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because the bound view fields are null before it.
        init();
    }

    private void init() {
        tvTitle.setText("基本信息");

        // The "seller" extra is required; without it seller is null and the next line throws.
        Seller seller = (Seller) getIntent().getSerializableExtra("seller");
        tvName.setText(seller.getFullName());
        tvAddress.setText(seller.getDizhi());
        tvManager.setText(seller.getFzr());
        tvPhone.setText(seller.getFzrtel());
        // Only status codes 0, 1 and 3 have labels; any other code leaves the text as the layout
        // set it.
        int status = seller.getStaus();
        switch (status) {
            case 0:
                tvStatus.setText("正常经营");
                break;
            case 1:
                tvStatus.setText("禁用");
                break;
            case 3:
                tvStatus.setText("停业");
                break;
        }
        String scale = seller.getScale();
        // Switching on a String throws when scale is null; a value outside "1" to "4" leaves the
        // text unchanged.
        switch (scale) {
            case "1":
                tvScale.setText("100人以下");
                break;
            case "2":
                tvScale.setText("200-500人");
                break;
            case "3":
                tvScale.setText("500-1000人");
                break;
            case "4":
                tvScale.setText("1000人以上");
                break;
        }
        // The dining count gets a "人" suffix, e.g. 200 becomes "200人".
        tvCapacity.setText(seller.getDining() + "人");
        tvCertificationStatus.setText(seller.getCertification());
        tvLicenseNo.setText(seller.getPermitnumber());
    }

    @OnClick(R.id.ib_back)
    public void onViewClicked() {
        finish();
    }
}
