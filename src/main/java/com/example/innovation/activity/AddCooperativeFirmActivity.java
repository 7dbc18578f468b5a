/*
 * Lets the user look up a partner firm by business licence number, then either continue with a
 * firm the server already knows or enter a new one with its licence numbers, validity dates,
 * region and licence photos. A search POST fills and locks the form when a record comes back, or
 * resets it for fresh entry otherwise. Saving runs as a chain: clickSure validates, the business
 * licence photo is uploaded or reused, the Handler advances the shared step counter num to the
 * permit photo and then to submit, and parseUploadResult feeds each upload result back into that
 * chain. Continuing with a found firm, a successful save, or a relationship check answering "1"
 * each open AddCooperativeFirmNextActivity with the firm id and numbers and finish this screen.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevel.utils.Utils;
import com.evdevel.view.NewChooseAddressWheel;
import com.evdevel.view.listener.NewOnAddressChangeListener;
import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.ChoseCityBean;
import com.example.innovation.bean.GysInfoBean;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.common.PhotoDialogs;
import com.example.innovation.utils.PhotoUtils;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.newdatapic.NCustomDatePicker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as the listener for the region wheel and for the camera/album choice of both photo
 * adapters, so their callbacks land in onAddressChange, onCamera and onAlbum below.
 */
public class AddCooperativeFirmActivity extends BaseActivity implements NewOnAddressChangeListener, PhotoDialogs.PhotoCallback {
    @BindView(R.id.business_license_number)
    EditText businessLicenseNumber;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.enterprise_name)
    EditText enterpriseName;
    @BindView(R.id.production_license_number)
    EditText productionLicenseNumber;
    @BindView(R.id.license_key)
    EditText licenseKey;
    @BindView(R.id.disinfection_time)
    TextView disinfectionTime;
    @BindView(R.id.btn_disinfection_time)
    LinearLayout btnDisinfectionTime;
    @BindView(R.id.supplier_address)
    EditText supplierAddress;
    @BindView(R.id.photo_recycler_business_license)
    RecyclerView photoRecyclerBusinessLicense;
    @BindView(R.id.photo_recycler_view_license)
    RecyclerView photoRecyclerViewLicense;
    @BindView(R.id.chosed_address)
    TextView chosedAddress;
    @BindView(R.id.btn_add_next)
    TextView btnAddNext;
    @BindView(R.id.btn_next)
    TextView btnNext;
    /**
     * Firm id: set from the search result or from the submit response, then sent on as "gysId" and
     * used as organizationProvideId in isHaseRelation.
     */
    private String mid;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    private ProgressDialog progressDialog;
    @BindView(R.id.yy_zz_time)
    TextView yyZzTime;
    @BindView(R.id.sc_xkz_time)
    TextView scXkzTime;
    @BindView(R.id.btn_yy_zz_time)
    LinearLayout btnYyZzTime;
    @BindView(R.id.btn_sc_xkz_time)
    LinearLayout btnScXkzTime;
    @BindView(R.id.sellLicence_number)
    EditText sellLicenceNumber;
    @BindView(R.id.textView)
    TextView textView;
    private PhotoUtils photoUtils;
    /**
     * Photo state for the business licence: yyzzlistPath begins with a placeholder entry at index
     * 0, so the first real photo sits at index 1.
     */
    private PhotoAdapter yyzzphotoAdapter;
    private final ArrayList<String> yyzznetworkListPath = new ArrayList<>();
    /**
     * An entry with only TextUrl is an image already on the server (from a search), while an entry
     * with ValueUrl is a local file that still has to be uploaded.
     */
    private final ArrayList<ImgUrl> yyzzlistPath = new ArrayList<>();
    /**
     * Same layout as the business licence lists, used for the permit photo.
     */
    private PhotoAdapter xkzphotoAdapter;
    private final ArrayList<String> xkznetworkListPath = new ArrayList<>();
    private final ArrayList<ImgUrl> xkzlistPath = new ArrayList<>();
    private NewChooseAddressWheel chooseAddressWheel = null;
    /**
     * Which list receives picker results: 0 the business licence list, 1 the permit list, -1
     * neither; reset to -1 when the picker returns without RESULT_OK.
     */
    private int indexChose = -1;
    /**
     * Built in initData; the date pickers format the current time with it, so they rely on
     * initData having run first.
     */
    private SimpleDateFormat sdf;
    /**
     * Step counter of the save chain: 0 while the business licence photo is handled, raised by
     * each successful handler message, and also passed to parseUploadResult as the code that picks
     * which image field gets the URL.
     */
    private int num = 0;
    /**
     * Outcome of the last chain step; the handler reads it to advance num or reset it to 0.
     */
    private boolean isUploadSuccess;
    /**
     * Bound to the thread that creates it, the main thread here, so upload callbacks reach the
     * views through it. Trace with two new photos: upload at num 0 stores licenseImg and posts 1,
     * num becomes 1 and the permit photo is uploaded, its result posts 1 again, num becomes 2 and
     * submit runs.
     */
    private final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (isUploadSuccess) {
                    num++;
                    switch (num) {
                        case 1:
                            // Size 1 means the list holds only the placeholder, so no permit photo
                            // was chosen and the chain goes straight to submit.
                            if (xkzlistPath.size()!=1){
                                // Empty ValueUrl with a TextUrl marks a photo loaded by the
                                // search; its URL is reused without upload and the chain advances
                                // by posting to itself.
                                if (TextUtils.isEmpty(xkzlistPath.get(1).getValueUrl())&&!TextUtils.isEmpty(xkzlistPath.get(1).getTextUrl())){
                                    permitnumberImg = xkzlistPath.get(1).getTextUrl();
                                    isUploadSuccess = true;
                                    handler.sendEmptyMessage(1);
                                }else {
                                    uploadPic(xkzlistPath.get(1).getValueUrl(), progressDialog, new DoWhenUpImgOver() {
                                        @Override
                                        public void toDo(String data) {
                                            // num is 1 here, so the upload result is stored as
                                            // permitnumberImg.
                                            parseUploadResult(num, data);
                                        }
                                    }, false, "idPhoto");
                                }
                            }else {
                                submit();
                            }
                            break;
                        case 2:
                            submit();
                            break;
                        default:
                            break;
                    }
                } else {
                    // A failed step resets the counter so the next save starts again from the
                    // business licence photo.
                    num = 0;
                }
            }
        }
    };
    /**
     * Taken from the input on search and save, and replaced by the server's value when a search
     * finds a firm.
     */
    private String licenseno = "";
    private String fullName = "";

    private String permitnumberno = "";
    private String productionLicence = "";
    /**
     * Has no initializer, so it is null until submit reads the sale licence field.
     */
    private String sellLicence;
    private String licensePeriod = "";
    private String yyZzPeriod = "";
    private String scXkzPeriod = "";

    private String province = "";
    private String provinceName = "";

    private String city = "";
    private String cityName = "";

    private String area = "";
    private String areaName = "";

    private String street = "";
    private String streetName = "";

    private final String detailAddress = "";
    private String licenseImg = "";
    private String permitnumberImg = "";
    private String creatUser = "";

    public void setIndexChose(int indexChose) {
        this.indexChose = indexChose;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        tvTitle.setText( getString(R.string.vendor_registration_entry));
        progressDialog = ShowDialog(R.string.please_wait);
        // User id stored in preferences, "0" when none is stored; sent as creatUser on save.
        this.creatUser = SharedPrefUtils.getString(nowActivity, "id", "0") + "";
        this.sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = this.sdf.format(new Date());
        this.photoUtils = new PhotoUtils(nowActivity);
        // This single placeholder instance goes into both photo lists, giving each its index 0
        // entry.
        ImgUrl mimgUrl = new ImgUrl();
        mimgUrl.setTextUrl("");
        mimgUrl.setValueUrl("");
        yyzzlistPath.add(mimgUrl);
        xkzlistPath.add(mimgUrl);

        photoRecyclerBusinessLicense.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        yyzzphotoAdapter = new PhotoAdapter(this, 1, 0,
                yyzzlistPath, yyzznetworkListPath, true, true);
        yyzzphotoAdapter.setCallback(this);
        photoRecyclerBusinessLicense.setAdapter(yyzzphotoAdapter);

        photoRecyclerViewLicense.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        xkzphotoAdapter = new PhotoAdapter(this, 1, 1,
                xkzlistPath, xkznetworkListPath, true, true);
        xkzphotoAdapter.setCallback(this);
        photoRecyclerViewLicense.setAdapter(xkzphotoAdapter);
    }

    @Override
    void setOnListener() {
        // The wheel exists only after setOnListener runs, and the chosed_address click needs it.
        chooseAddressWheel = new NewChooseAddressWheel(this, "1");
        chooseAddressWheel.setOnAddressChangeListener(this);
    }

    /**
     * code is num at callback time: 0 stores licenseImg, 1 stores permitnumberImg, any other value
     * stores nothing yet still counts as success. An empty response fails the step, closes the
     * dialog and tells the handler so it resets num.
     */
    private void parseUploadResult(int code, String stringResult) {
        if (TextUtils.isEmpty(stringResult)) {
            Log.e(this.getClass().getSimpleName(), "上传错误，返回为空！");
            isUploadSuccess = false;
            handler.sendEmptyMessage(1);
            progressDialog.cancel();
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
        } else {
            UploadResultBean uploadResultBean = new Gson().fromJson(stringResult, UploadResultBean.class);
            String contents = uploadResultBean.getData();
            //上传返回结果否有值
            if (!TextUtils.isEmpty(contents)) {
                // Only the %2F escape is turned back into a slash, e.g. "a%2Fb.jpg" becomes
                // "a/b.jpg"; other escapes stay as sent.
                String result = contents.replace("%2F", "/");
                switch (code) {
                    case 0:
                        licenseImg = result;
                        break;
                    case 1:
                        permitnumberImg = result;
                        break;
                    default:
                        break;
                }
                isUploadSuccess = true;
            } else {
                Log.e(this.getClass().getSimpleName(), "图片上传失败！");
                isUploadSuccess = false;
                progressDialog.cancel();
                Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
            // Posted on both outcomes; with the flag false the handler only resets num.
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * The one licence number passed on as "permitnumberno": the first non-empty of permit,
     * production and sale numbers. If all are empty it keeps its earlier value, which may be null
     * or the one set by a search.
     */
    String mpermitnumberno;
    /**
     * Last step of the save chain: expects licenseno and fullName from clickSure and the image
     * URLs from the upload steps; permitnumberImg stays "" when no permit photo was given.
     */
    private void submit() {
        this.productionLicence = productionLicenseNumber.getText().toString().trim();
        this.permitnumberno = licenseKey.getText().toString().trim();
        sellLicence = sellLicenceNumber.getText().toString().trim();
        // Keeps the text before the first space, so a date followed by a time keeps only the date;
        // an empty field gives "" because splitting "" yields one empty element.
        licensePeriod = disinfectionTime.getText().toString().split(" ")[0];
        yyZzPeriod = yyZzTime.getText().toString().split(" ")[0];
        scXkzPeriod = scXkzTime.getText().toString().split(" ")[0];


      if (!Util.isEmpty(permitnumberno)){
          mpermitnumberno = permitnumberno;
      }
      else {
          if (!Util.isEmpty(productionLicence)){
              mpermitnumberno = productionLicence;
          }else {
              if (!Util.isEmpty(sellLicence)){
                  mpermitnumberno = sellLicence;
              }
          }
      }
        // Region ids and names are the ones last chosen on the wheel, "" if it was never used;
        // creatUser and createUser both carry the stored user id.
        Map<String, String> params = new HashMap<>();
        params.put("enterpriseNature",1+"");//准入时一般传入1
        params.put("licenseno",licenseno);//营业执照号
        params.put("businessLicensePeriod",yyZzPeriod);//营业执照有效期
        params.put("productionLicensePeriod",scXkzPeriod);//生产许可证有效期
        params.put("fullName",fullName);//合作商
        params.put("permitnumberno", Util.isEmpty(permitnumberno)?"":permitnumberno);//经营许可证号
        params.put("licensePeriod", licensePeriod);//经营许可证有效期
        params.put("sellLicence",Util.isEmpty(sellLicence)?"":sellLicence);//销售许可证号
        params.put("detailAddress",supplierAddress.getText().toString().trim());//地址
        params.put("permitnumberImg", permitnumberImg);//经营许可证图片
        params.put("productionLicence",Util.isEmpty(productionLicence)?"":productionLicence);//生产许可证号
        params.put("creatUser",creatUser);
        params.put("licenseImg",licenseImg);
        params.put("province",province);
        params.put("provinceName",provinceName);
        params.put("city",city);
        params.put("cityName",cityName);
        params.put("area",area);
        params.put("areaName",areaName);
        params.put("street",street);
        params.put("streetName",streetName);
        params.put("createUser", SharedPrefUtils.getString(nowActivity, "id", "0")+"");
        params.put("permissionCode","appCollaborators:delete");//权限码
        params.put("permissionUserId",String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("permissionOrgId",SharedPrefUtils.getString(this, "organizationId", ""));
        // On success the response body is the new firm id; the next screen receives it with the
        // name and numbers.
        loadDataPost("https://www.service.example/zsagov/app/partnership/insertPartnershipOranizationDetail",
                params, new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int count, String msg, int code) {
                        progressDialog.cancel();
                        mid = response;
                        startActivity(new Intent(nowActivity, AddCooperativeFirmNextActivity.class)
                                .putExtra("gysId",mid)
                                .putExtra("organizationProvideName",fullName)
                                .putExtra("licenseno",licenseno)
                        .putExtra("permitnumberno",mpermitnumberno));
                        ToastUtil.showToast(nowActivity, "请继续完成合作关系！");
                        finish();
                    }

                    @Override
                    public void onFailure(String response, int count, String msg, int code) {
                        // Resetting num lets a retry rerun the chain from the first photo; entries
                        // with a local ValueUrl are uploaded again because the lists are left
                        // unchanged.
                        num = 0;
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, msg);
                    }
                }));

    }


    /**
     * Shows the dialog first, so every exit below, including the empty-input return, cancels it.
     */
    private void getGysByYyzz() {
        progressDialog.show();
        licenseno = businessLicenseNumber.getText().toString().trim();

        //营业执照号
        if (TextUtils.isEmpty(licenseno)) {
            progressDialog.cancel();
            ToastUtil.showToast(nowActivity, R.string.please_enter_the_business_license_number);
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("licenseno", licenseno);
        params.put("permissionCode","appCollaborators:select");//权限码
        params.put("permissionUserId",String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("permissionOrgId",SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.service.example/zsagov/app/partnership/selectOrganizationDetailByLicenseno", params,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int count, String msg, int code) {
                        progressDialog.cancel();

                        // A non-null bean means the server knows this licence number; null leads
                        // to the fresh-entry reset.
                        GysInfoBean bean = new Gson().fromJson(response, new TypeToken<GysInfoBean>() {
                        }.getType());
                        //查询有无信息，决定按钮的显示状态
                        if (bean != null) {
                            mid = bean.getId();
                            // For a known firm only the Next button is shown, ll_view is hidden
                            // and three fields are locked so the server values stay as loaded.
                            btnAddNext.setVisibility(View.GONE);
                            btnNext.setVisibility(View.VISIBLE);
                            llView.setVisibility(View.GONE);

                            licenseKey.setEnabled(false);
                            enterpriseName.setEnabled(false);
                            productionLicenseNumber.setEnabled(false);

                            enterpriseName.setText(bean.getFullName());
                            fullName = bean.getFullName();

                            // The server's licence number replaces the typed one and is what gets
                            // passed on.
                            licenseno = bean.getLicenseno();

                            // Same preference as in submit: permit, then production, then sale
                            // licence number.
                            if (!Util.isEmpty(bean.getPermitnumberno())){
                                mpermitnumberno = bean.getPermitnumberno();
                            }
                            else {
                                if (!Util.isEmpty(bean.getProductionLicence())){
                                    mpermitnumberno = bean.getProductionLicence();
                                }else {
                                    if (!Util.isEmpty(bean.getSellLicence())){
                                        mpermitnumberno = bean.getSellLicence();
                                    }
                                }
                            }

                            productionLicenseNumber.setText(bean.getProductionLicence());
                            licenseKey.setText(bean.getPermitnumberno());
                            disinfectionTime.setText(bean.getLicensePeriod());
                            supplierAddress.setText(bean.getDetailAddress());

                            //营业执照
                            if (!TextUtils.isEmpty(bean.getLicenseImg())) {
                                yyzznetworkListPath.add(bean.getLicenseImg());
                                ImgUrl mimgUrl = new ImgUrl();
                                mimgUrl.setTextUrl(bean.getLicenseImg());
                                mimgUrl.setValueUrl("");
                                yyzzlistPath.add(mimgUrl);
                                yyzzphotoAdapter.notifyDataSetChanged();
                            }
                            //经营许可证
                            if (!TextUtils.isEmpty(bean.getPermitnumberImg())) {
                                xkznetworkListPath.add(bean.getPermitnumberImg());
                                ImgUrl mimgUrl = new ImgUrl();
                                mimgUrl.setTextUrl(bean.getPermitnumberImg());
                                mimgUrl.setValueUrl("");
                                xkzlistPath.add(mimgUrl);
                                xkzphotoAdapter.notifyDataSetChanged();
                            }

                        } else {
                            ToastUtil.showToast(nowActivity, "未能查询到合作商信息");
                            //清空已填信息
                            enterpriseName.setText("");
                            productionLicenseNumber.setText("");
                            licenseKey.setText("");
                            disinfectionTime.setText("");
                            supplierAddress.setText("");

                            //清空更新营业执照图片列表和适配器
                            yyzzlistPath.clear();
                            yyzznetworkListPath.clear();
                            // One placeholder instance is again shared by both lists.
                            ImgUrl mimgUrl = new ImgUrl();
                            mimgUrl.setTextUrl("");
                            mimgUrl.setValueUrl("");
                            yyzzlistPath.add(mimgUrl);
                            yyzzphotoAdapter.notifyDataSetChanged();

                            //清空更新经营许可证图片列表和适配器
                            xkzlistPath.clear();
                            xkznetworkListPath.clear();
                            xkzlistPath.add(mimgUrl);
                            xkzphotoAdapter.notifyDataSetChanged();

                            llView.setVisibility(View.VISIBLE);

                            btnAddNext.setVisibility(View.VISIBLE);
                            btnNext.setVisibility(View.GONE);

                            enterpriseName.setEnabled(true);
                            licenseKey.setEnabled(true);
                            productionLicenseNumber.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFailure(String response, int count, String msg, int code) {
                        // A failed search resets the form exactly as an empty result does, after
                        // showing the server message.
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, msg);

                        //清空已填信息
                        enterpriseName.setText("");
                        productionLicenseNumber.setText("");
                        licenseKey.setText("");
                        disinfectionTime.setText("");
                        supplierAddress.setText("");

                        //清空更新营业执照图片列表和适配器
                        yyzzlistPath.clear();
                        yyzznetworkListPath.clear();
                        ImgUrl mimgUrl = new ImgUrl();
                        mimgUrl.setTextUrl("");
                        mimgUrl.setValueUrl("");
                        yyzzlistPath.add(mimgUrl);
                        yyzzphotoAdapter.notifyDataSetChanged();

                        //清空更新经营许可证图片列表和适配器
                        xkzlistPath.clear();
                        xkznetworkListPath.clear();
                        xkzlistPath.add(mimgUrl);
                        xkzphotoAdapter.notifyDataSetChanged();

                        llView.setVisibility(View.VISIBLE);

                        btnAddNext.setVisibility(View.VISIBLE);
                        btnNext.setVisibility(View.GONE);

                        enterpriseName.setEnabled(true);
                        licenseKey.setEnabled(true);
                        productionLicenseNumber.setEnabled(true);
                    }
                }));
    }

    /**
     * Asks whether firm mid already partners with the organization stored under "jydId" ("-1" when
     * absent). "0" only shows a toast, "1" opens the next screen, any other response does nothing.
     */
    private void isHaseRelation() {
        Map<String, String> params = new HashMap<>();
        params.put("organizationProvideId", mid);
        params.put("organizationReceiveId", SharedPrefUtils.getString(nowActivity, "jydId", "-1") + "");
        loadDataPost("https://www.service.example/zsagov/app/partnership/selectIsRelationship", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int count, String msg, int code) {
                switch (response) {
                    case "0":
                        //已建立合作关系
                        ToastUtil.showToast(nowActivity, "已有合作关系");
                        break;
                    case "1":
                        //未建立合作关系
                        startActivity(new Intent(nowActivity, AddCooperativeFirmNextActivity.class)
                                .putExtra("gysId",mid)
                                .putExtra("organizationProvideName",fullName)
                                .putExtra("licenseno",licenseno)
                                .putExtra("permitnumberno",mpermitnumberno));
                        finish();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(String response, int count, String msg, int code) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Checks run in this order and the first failure shows its message and returns before any
     * upload; production and sale licence numbers and the production validity date are not
     * required. Each cancel runs before the dialog is shown, closing any left open.
     */
    private void clickSure() {
        licenseno = businessLicenseNumber.getText().toString().trim();
        //营业执照号
        if (TextUtils.isEmpty(licenseno)) {
            progressDialog.cancel();
            ToastUtil.showToast(nowActivity, R.string.please_enter_the_business_license_number);
            return;
        }
        //营业执照有效期
        if (TextUtils.isEmpty(yyZzTime.getText())) {
            progressDialog.cancel();
            ToastUtil.showToast(nowActivity, "请输入营业执照有效期!");
            return;
        }
        //公司名称
        fullName = enterpriseName.getText().toString().trim();
        if (TextUtils.isEmpty(fullName)) {
            progressDialog.cancel();
            ToastUtil.showToast(nowActivity, R.string.please_enter_the_supplier_name);
            return;
        }
        if (TextUtils.isEmpty(licenseKey.getText())) {
            progressDialog.cancel();
            ToastUtil.showToast(nowActivity, "请输入食品经营许可证号!");
            return;
        }
        if (TextUtils.isEmpty(disinfectionTime.getText())) {
            progressDialog.cancel();
            ToastUtil.showToast(nowActivity, "请输入食品经营许可证有效期!");
            return;
        }
        // Fewer than two entries means only the placeholder is present, i.e. no business licence
        // photo.
        if (yyzzlistPath.size() < 2) {
            progressDialog.cancel();
            ToastUtil.showToast(nowActivity, "请上传营业执照！");
            return;
        }
        //准备图片上传
        progressDialog.show();
        if (yyzzlistPath.size() != 1) {
            // Same reuse test as in the handler: a photo loaded by the search keeps its server URL
            // and skips the upload.
            if (TextUtils.isEmpty(yyzzlistPath.get(1).getValueUrl())&&!TextUtils.isEmpty(yyzzlistPath.get(1).getTextUrl())){
                licenseImg = yyzzlistPath.get(1).getTextUrl();
                isUploadSuccess = true;
                handler.sendEmptyMessage(1);
            }else {
                uploadPic(yyzzlistPath.get(1).getValueUrl(), progressDialog, new DoWhenUpImgOver() {
                    @Override
                    public void toDo(String data) {
                        // With num at 0, as before the first step, the result is stored as
                        // licenseImg.
                        parseUploadResult(num, data);
                    }
                }, false, "idPhoto");
            }

        }
    }

    /**
     * Routes the bound clicks: search, the three validity date pickers, save, region wheel and
     * continue.
     */
    @OnClick({R.id.btn_search, R.id.btn_disinfection_time, R.id.btn_add_next, R.id.chosed_address,
            R.id.btn_yy_zz_time, R.id.btn_sc_xkz_time, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //查询录入信息
            case R.id.btn_search:
                getGysByYyzz();
                break;
            //选择有效期(食品经营许可证)
            case R.id.btn_disinfection_time:
                // Each picker is created on first click and reused; its upper bound is the time of
                // that first click.
                if (customDatePicker == null) {
                    customDatePicker = new NCustomDatePicker(this, new NCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) { // 回调接口，获得选中的时间
                            // Only the date part of the picked time is kept in the field.
                            disinfectionTime.setText(time.split(" ")[0]);
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true);
                    customDatePicker.showSpecificTime(false);
                    customDatePicker.setIsLoop(false);
                }
                String curTime = disinfectionTime.getText().toString();
                // An empty field opens the picker at today's date.
                if (Util.isEmpty(curTime)) {
                    curTime = sdf.format(new Date()).split(" ")[0];
                }
                customDatePicker.show(curTime);
                break;
            //录入信息
            case R.id.btn_add_next:
                clickSure();
                break;
            //选择省市区
            case R.id.chosed_address:
                Utils.hideKeyBoard(this);
                chooseAddressWheel.show(view);
                break;
            case R.id.btn_sc_xkz_time:
                if (customScXkzPicker == null) {
                    customScXkzPicker = new NCustomDatePicker(this, new NCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) { // 回调接口，获得选中的时间
                            scXkzTime.setText(time.split(" ")[0]);
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true);
                    customScXkzPicker.showSpecificTime(false);
                    customScXkzPicker.setIsLoop(false);
                }
                String curScXkzTime = scXkzTime.getText().toString();
                if (Util.isEmpty(curScXkzTime)) {
                    curScXkzTime = sdf.format(new Date()).split(" ")[0];
                }
                customScXkzPicker.show(curScXkzTime);
                break;
            case R.id.btn_yy_zz_time:
                if (customYyZzPicker == null) {
                    customYyZzPicker = new NCustomDatePicker(this, new NCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) { // 回调接口，获得选中的时间
                            yyZzTime.setText(time.split(" ")[0]);
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true);
                    customYyZzPicker.showSpecificTime(false);
                    customYyZzPicker.setIsLoop(false);
                }
                String curYyzzTime = yyZzTime.getText().toString();
                if (Util.isEmpty(curYyzzTime)) {
                    curYyzzTime = sdf.format(new Date()).split(" ")[0];

                }

                customYyZzPicker.show(curYyzzTime);
                break;
            case R.id.btn_next:
                // Reached only after a search found a firm (this button is shown only then); it
                // passes the loaded id and numbers on without saving.
                startActivity(new Intent(nowActivity, AddCooperativeFirmNextActivity.class)
                        .putExtra("gysId",mid)
                        .putExtra("organizationProvideName",fullName)
                        .putExtra("licenseno",licenseno)
                        .putExtra("permitnumberno",mpermitnumberno));
                finish();
                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                case 909:
                    if (data != null) {
                        List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                        if (selectList != null && selectList.size() > 0) {
                            for (LocalMedia media : selectList) {
                                // A fresh pick has an empty TextUrl and a local path as ValueUrl,
                                // so the save chain uploads it.
                                ImgUrl mimgUrl = new ImgUrl();
                                mimgUrl.setTextUrl("");
                                // The compressed file is used when the picker produced one, else
                                // the original path.
                                if (media.isCompressed()) {
                                    mimgUrl.setValueUrl(media.getCompressPath());
                                } else {
                                    mimgUrl.setValueUrl(media.getPath());
                                }

                                // Any indexChose other than 0 or 1 drops the picked photo.
                                switch (indexChose) {
                                    case 0:
                                        yyzzlistPath.add(mimgUrl);
                                        yyzzphotoAdapter.notifyDataSetChanged();
                                        break;
                                    case 1:
                                        xkzlistPath.add(mimgUrl);
                                        xkzphotoAdapter.notifyDataSetChanged();
                                        break;
                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        } else {
            // A cancelled or failed pick clears the target list choice.
            indexChose = -1;
        }
    }

    /**
     * A null level leaves the earlier id and name in place and adds nothing to the label; the
     * names are joined with no separator.
     */
    @Override
    public void onAddressChange(ChoseCityBean mprovinceEntity,
                                ChoseCityBean mcityEntity, ChoseCityBean mareaEntity,
                                ChoseCityBean macncEntity) {
        String provinceStr = "";
        if (mprovinceEntity != null) {
            this.province = mprovinceEntity.getRegionId();
            this.provinceName = mprovinceEntity.getRegionName();
            provinceStr = provinceStr + mprovinceEntity.getRegionName();
        }

        String cityStr = "";
        if (mcityEntity != null) {
            this.city = mcityEntity.getRegionId();
            this.cityName = mcityEntity.getRegionName();
            cityStr = cityStr + mcityEntity.getRegionName();
        }

        String areaStr = "";
        if (mareaEntity != null) {
            this.area = mareaEntity.getRegionId();
            this.areaName = mareaEntity.getRegionName();
            areaStr = areaStr + mareaEntity.getRegionName();
        }

        String macnStr = "";
        if (macncEntity != null) {
            this.street = macncEntity.getRegionId();
            this.streetName = macncEntity.getRegionName();
            macnStr = macnStr + macncEntity.getRegionName();
        }

        chosedAddress.setText(provinceStr + cityStr + areaStr + macnStr);
    }

    @Override
    public void onCamera() {
        // The result arrives in onActivityResult under 909.
        PictureSelectorUtils.openCamera(this).forResultActivity(909);
    }

    @Override
    public void onAlbum() {
        PictureSelectionModel selectionModel = PictureSelectorUtils.openAlbum(this);
        // One photo per album pick, returned under request code 188.
        selectionModel.setMaxSelectNum(1);
        selectionModel.forResult(188);
    }

    /**
     * Date pickers for the permit, production and business licence validity dates, each built
     * lazily on its first click.
     */
    private NCustomDatePicker customDatePicker;
    private NCustomDatePicker customScXkzPicker;
    private NCustomDatePicker customYyZzPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound here after the base class has run its own onCreate.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_add_cooperativefirm;

    }
}
