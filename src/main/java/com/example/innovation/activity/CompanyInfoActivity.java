/*
 * Loads one organization's details and shows them, with an edit button for users who pass a
 * permission check. initView binds the views; initData must run after it, since it sets up the
 * edit button, reads the intent extras and creates the progress dialog before calling
 * getFastBillById. getFastBillById posts the organization id to the detail endpoint, parses the
 * reply into companyInfoBean and fills the text views and the images. The edit button sends that
 * bean to ModifyCompanyInfoActivity. When that screen returns, onActivityResult passes the result
 * on to this screen's caller and loads the details again.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.innovation.R;
import com.example.innovation.bean.CompanyInfoBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * 企业信息页面
 */
public class CompanyInfoActivity extends BaseActivity implements View.OnClickListener
{
    private TextView tvTitle;
    private ImageButton ibddAdd;
    private ImageView ivBack;
    /**
     * Text views filled field by field from the loaded bean in getFastBillById.
     */
    private TextView tvYydName, tvAddress, tvCharge, tvPhone, tvState, tvNumber, tvApacity, tvAuthentication, tvLicence, tvNdpj;
    private ImageView iv_dtpj;
    private ProgressDialog progressDialog;
    private String organizationId;
    private ImageView ivIcon;
    /**
     * Last successfully parsed detail reply; null until the first load succeeds, and serialized as
     * the "seller" extra when the edit button is tapped.
     */
    private CompanyInfoBean companyInfoBean;
    /**
     * Operate image path with "zoom" inserted before its extension, e.g. "org/12.jpg" becomes
     * "org/12zoom.jpg".
     */
    private String zoomPhoto = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_yyd_detailed_iofo;
    }

    @Override
    void initView() {
        ibddAdd = (ImageButton) findViewById(R.id.ib_add);
        iv_dtpj = (ImageView) findViewById(R.id.iv_dtpj);
        tvYydName = (TextView) findViewById(R.id.tv_yydname);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvCharge = (TextView) findViewById(R.id.tv_charge);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvState = (TextView) findViewById(R.id.tv_state);
        tvNumber = (TextView) findViewById(R.id.tv_number);
        tvApacity = (TextView) findViewById(R.id.tv_apacity);
        tvAuthentication = (TextView) findViewById(R.id.tv_authentication);
        tvLicence = (TextView) findViewById(R.id.tv_licence);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvNdpj = (TextView) findViewById(R.id.tv_ndpj);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivIcon = (ImageView) findViewById(R.id.iv_icon);
    }

    @Override
    public void initData() {
        // Visibility of the edit button depends on the "appOrganization:delete" authority code
        // checked through CommonUtils.
        boolean add = CommonUtils.checkAuthority(this, "code", "appOrganization:delete");
        ibddAdd.setImageResource(R.mipmap.bianji);
        if (add) {
            ibddAdd.setVisibility(View.VISIBLE);
        } else {
            ibddAdd.setVisibility(View.GONE);
        }

        // The title comes from the "linkName" extra, and organizationId from the extra of the same
        // name.
        tvTitle.setText(getIntent().getStringExtra("linkName"));
        organizationId = getIntent().getStringExtra("organizationId");
        // The dialog must exist before getFastBillById, which calls show() on it; reloads from
        // onActivityResult reuse the same dialog.
        progressDialog = ShowDialog(R.string.please_wait);
        getFastBillById();
    }

    @Override
    void setOnListener() {
        ivBack.setOnClickListener(this);
        ibddAdd.setOnClickListener(this);
    }


    /**
     * 获取企业详情
     */
    private void getFastBillById() {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        // String concatenation turns a missing organizationId into the literal text "null" rather
        // than a null value.
        params.put("organizationId", "" + organizationId);
        params.put("permissionCode", "appOrganization:select");
        // The user id falls back to "-1" and the stored organization id to "" when preferences
        // hold no value.
        params.put("permissionUserId", SharedPrefUtils.getString(this, "id", "-1") + "");
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://api.company.example/gov/app/organization/selectOrganizationDetail", params, new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int count, String msg, int code) {
                        // The dialog is cancelled before parsing, so it closes as soon as any
                        // success reply arrives.
                        progressDialog.cancel();
                        final Gson gson = new Gson();
                        // Gson maps the reply straight onto CompanyInfoBean; if it yields null,
                        // every view keeps its previous content.
                        companyInfoBean = gson.fromJson(response, new TypeToken<CompanyInfoBean>() {
                        }.getType());
                        if (companyInfoBean != null) {
                            tvYydName.setText(companyInfoBean.getName());
                            tvAddress.setText(companyInfoBean.getDetailAddress());
                            tvCharge.setText(companyInfoBean.getReperson());
                            // The store phone is preferred, and the general phone is shown only
                            // when the store phone is empty.
                            tvPhone.setText(Util.isEmpty(companyInfoBean.getStoreTel()) ? companyInfoBean.getTel() : companyInfoBean.getStoreTel());
                            tvNdpj.setText(companyInfoBean.getAramlev());
                            // Rating "0", "1" and "2" each select one of three images; any other
                            // or empty value leaves the image unchanged.
                            if(!Util.isEmpty(companyInfoBean.getDynamicRating())){
                                switch (companyInfoBean.getDynamicRating()){
                                    case "0":
                                        iv_dtpj.setImageResource(R.mipmap.lv);
                                        break;
                                    case "1":
                                        iv_dtpj.setImageResource(R.mipmap.huang);
                                        break;
                                    case "2":
                                        iv_dtpj.setImageResource(R.mipmap.hong);
                                        break;
                                }
                            }
                            tvState.setText(companyInfoBean.getOperatStateName());
                            // An empty scale name is shown as the fixed text "50人以下".
                            if (!TextUtils.isEmpty(companyInfoBean.getOperatScaleName())) {
                                tvNumber.setText(companyInfoBean.getOperatScaleName());
                            }else{
                                tvNumber.setText("50人以下");
                            }
                            tvApacity.setText(companyInfoBean.getDiningName());
                            tvAuthentication.setText(companyInfoBean.getCertification());
                            tvLicence.setText(companyInfoBean.getPermitnumberno());

                            if (companyInfoBean != null && !TextUtils.isEmpty(companyInfoBean.getOperateImg())) {
                                final String imgs = companyInfoBean.getOperateImg();
                                if (!Util.isEmpty(imgs)) {
                                    StringBuilder sbf = new StringBuilder(imgs);
                                    // Inserting "zoom" at the last dot builds the smaller image
                                    // variant's path.
                                    zoomPhoto = sbf.insert(imgs.lastIndexOf("."), "zoom").toString();
                                    // The zoomed variant is loaded first; the target sets it on
                                    // ivIcon when ready, and on failure the original path is
                                    // loaded instead.
                                    Glide.with(nowActivity).load("https://img.company.example/" + zoomPhoto).into(
                                            new SimpleTarget<Drawable>() {

                                                @Override
                                                public void onResourceReady(Drawable myBitmap, Transition<? super Drawable> transition) {
                                                    ivIcon.setImageDrawable(myBitmap);
                                                }

                                                @Override
                                                public void onLoadFailed(Drawable errorDrawable) {
                                                    super.onLoadFailed(errorDrawable);
                                                    // Fallback for a failed zoom load: the unmodified
                                                    // operate image path goes directly into ivIcon.
                                                    Glide.with(CompanyInfoActivity.this).load("https://img.company.example/" + imgs).into(ivIcon);
                                                }
                                            }
                                    );
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String response, int count, String msg, int code) {
                        progressDialog.cancel();
                        // On failure the callback's message is shown as a toast, and the views
                        // keep their old content.
                        ToastUtil.showToast(nowActivity, msg);
                    }
                }
        ));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ib_add:
                // 点击编辑
                startActivityForResult(new Intent(this, ModifyCompanyInfoActivity.class)
                        .putExtra("seller", new Gson().toJson(companyInfoBean)), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 1, including a cancel, is passed on as result code 2 with the
        // returned data, and the details are fetched again so they show the edits.
        if (requestCode == 1) {
            setResult(2, data);
            getFastBillById();
        }
    }
}
