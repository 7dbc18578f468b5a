package com.example.innovation.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.evdevel.base.BaseWheelAdapter;
import com.evdevel.utils.Utils;
import com.evdevel.view.ChooseWheel;
import com.evdevel.view.listener.OnChangeListener;
import com.example.innovation.R;
import com.example.innovation.bean.MetaDataRows;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.common.PhotoDialogs;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.newdatapic.NCustomDatePicker;
import com.google.gson.Gson;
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
 * Registers a new food safety administrator of the chosen enterprise (pref "jydId"), on the form
 * of the administrator detail screen: name and sex are required; certificate number, ID card,
 * phone, issuing office, issue date, class (A to D) and one photo may be given. On success the
 * list that opened it (extra "from") gets RESULT_OK and reloads.
 */
public class AdminRegisterActivity extends BaseActivity implements PhotoDialogs.PhotoCallback {
    private static final int REQUEST_ALBUM = 188;
    private static final int REQUEST_CAMERA = 909;

    private EditText mEtName;
    private RadioGroup mSexRg;
    private EditText mEtCertificateNo;
    private EditText mEtIdCard;
    private EditText mEtPhone;
    private TextView mTvAddress;
    private EditText mEtLicenseAddress;
    private TextView mTvOpenDate;
    private TextView mTvClassify;
    private ImageView mAddPic;
    private ImageView mImage;
    private ImageButton mDelete;
    private RelativeLayout mPicLayout;
    private TextView mTvSave;

    private ProgressDialog progressDialog;
    private final List<MetaDataRows> mLevels = new ArrayList<>();
    private ChooseWheel typeChoseView;
    private NCustomDatePicker customDatePicker;
    private SimpleDateFormat sdf;
    private String from = "";
    private String sex = "";
    private String mLevel = "";
    /**
     * The picked photo on the phone; sent to the upload service on save.
     */
    private String mLocalImage = "";
    private String mUploadImage = "";

    @Override
    public int setContentViewId() {
        return R.layout.ac_admin_detail;
    }

    @Override
    void initView() {
        mEtName = findViewById(R.id.et_name);
        mSexRg = findViewById(R.id.sex_rg);
        mEtCertificateNo = findViewById(R.id.et_certificateNo);
        mEtIdCard = findViewById(R.id.et_idCard);
        mEtPhone = findViewById(R.id.et_phone);
        mTvAddress = findViewById(R.id.tv_address);
        mEtLicenseAddress = findViewById(R.id.et_license_address);
        mTvOpenDate = findViewById(R.id.tv_open_date);
        mTvClassify = findViewById(R.id.tv_classify);
        mAddPic = findViewById(R.id.add_pic);
        mImage = findViewById(R.id.image);
        mDelete = findViewById(R.id.delete);
        mPicLayout = findViewById(R.id.pic_layout);
        mTvSave = findViewById(R.id.tv_save);
        progressDialog = ShowDialog(R.string.please_wait);
    }

    @Override
    void initData() {
        from = getIntent().getStringExtra("from");
        tvTitle.setText("食安管理员登记");
        mTvSave.setText("保存");
        mTvSave.setVisibility(View.VISIBLE);
        mTvAddress.setText(SharedPrefUtils.getString(this, "sellerName", ""));
        mAddPic.setImageResource(R.mipmap.messages_btn_add);
        mPicLayout.setVisibility(View.GONE);
        String[] titles = {"A", "B", "C", "D"};
        for (int i = 0; i < titles.length; i++) {
            MetaDataRows row = new MetaDataRows();
            row.setId(String.valueOf(i));
            row.setTitle(titles[i]);
            mLevels.add(row);
        }
    }

    @Override
    void setOnListener() {
        mSexRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.sex_man) {
                    sex = "0";
                } else if (checkedId == R.id.sex_woman) {
                    sex = "1";
                }
            }
        });
        mAddPic.setOnClickListener(this);
        mDelete.setOnClickListener(this);
        mPicLayout.setOnClickListener(this);
        mTvOpenDate.setOnClickListener(this);
        mTvClassify.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.add_pic) {
            if (mPicLayout.getVisibility() == View.VISIBLE) {
                Toast.makeText(this, "最多添加1张图片,可删除后重新添加", Toast.LENGTH_SHORT).show();
            } else {
                new PhotoDialogs(this).showDialog(this);
            }
        } else if (id == R.id.delete) {
            mLocalImage = "";
            mPicLayout.setVisibility(View.GONE);
        } else if (id == R.id.pic_layout) {
            startActivity(new Intent(this, ShowPicDetailActivity.class)
                    .putExtra("pics", "LocalMIG" + mLocalImage).putExtra("position", 0).putExtra("isIdPhoto", true));
        } else if (id == R.id.tv_open_date) {
            chooseDate();
        } else if (id == R.id.tv_classify) {
            chooseLevel(view);
        } else if (id == R.id.tv_save) {
            save();
        }
    }

    private void chooseDate() {
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        if (customDatePicker == null) {
            customDatePicker = new NCustomDatePicker(this, new NCustomDatePicker.ResultHandler() {
                @Override
                public void handle(String time) {
                    mTvOpenDate.setText(time.split(" ")[0]);
                }
            }, "2010-01-01 00:00", sdf.format(new Date()), true);
            customDatePicker.showSpecificTime(false);
            customDatePicker.setIsLoop(false);
        }
        String time = mTvOpenDate.getText().toString();
        customDatePicker.show(Util.isEmpty(time) ? sdf.format(new Date()).split(" ")[0] : time);
    }

    private void chooseLevel(View view) {
        if (typeChoseView == null) {
            typeChoseView = new ChooseWheel<>(nowActivity, new BaseWheelAdapter(nowActivity, mLevels) {
                @Override
                protected CharSequence getItemText(int index) {
                    return mLevels.get(index).getTitle();
                }
            }, new OnChangeListener() {
                @Override
                public void onChange(Object object) {
                    MetaDataRows row = (MetaDataRows) object;
                    mLevel = row.getId();
                    mTvClassify.setText(row.getTitle());
                }
            });
            typeChoseView.bindData(mLevels);
        }
        Utils.hideKeyBoard(nowActivity);
        typeChoseView.show(view);
    }

    @Override
    public void onCamera() {
        PictureSelectorUtils.openCamera(this).forResultActivity(REQUEST_CAMERA);
    }

    @Override
    public void onAlbum() {
        PictureSelectorUtils.openAlbum(this).setMaxSelectNum(1).forResult(REQUEST_ALBUM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == REQUEST_ALBUM || requestCode == REQUEST_CAMERA) && resultCode == RESULT_OK && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if (selectList != null && !selectList.isEmpty()) {
                LocalMedia media = selectList.get(0);
                mLocalImage = media.isCompressed() ? media.getCompressPath() : media.getPath();
                Glide.with(this).load(mLocalImage).into(mImage);
                mPicLayout.setVisibility(View.VISIBLE);
                mDelete.setVisibility(View.VISIBLE);
            }
        }
    }

    private void save() {
        final String name = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(sex)) {
            Toast.makeText(this, "请选择性别", Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog.show();
        if (TextUtils.isEmpty(mLocalImage)) {
            mUploadImage = "";
            addAdmin(name);
            return;
        }
        uploadPic(mLocalImage, progressDialog, new DoWhenUpImgOver() {
            @Override
            public void toDo(String response) {
                String path = TextUtils.isEmpty(response) ? null : new Gson().fromJson(response, UploadResultBean.class).getData();
                if (TextUtils.isEmpty(path)) {
                    progressDialog.cancel();
                    Toast.makeText(AdminRegisterActivity.this, "图片上传失败，请重试！", Toast.LENGTH_SHORT).show();
                    return;
                }
                mUploadImage = path.replace("%2F", "/");
                addAdmin(name);
            }
        }, false, "idPhoto");
    }

    private void addAdmin(String name) {
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", SharedPrefUtils.getString(this, "jydId", "-1"));
        params.put("name", name);
        params.put("sex", sex);
        params.put("icard", mEtIdCard.getText().toString().trim());
        params.put("img", mUploadImage);
        params.put("code", mEtCertificateNo.getText().toString().trim());
        params.put("type", mLevel);
        if (!TextUtils.isEmpty(mTvOpenDate.getText().toString().trim())) {
            params.put("credentialsDate", mTvOpenDate.getText().toString().trim());
        }
        params.put("credentialsDept", mEtLicenseAddress.getText().toString().trim());
        params.put("phone", mEtPhone.getText().toString().trim());
        params.put("createUser", SharedPrefUtils.getString(this, "id", "-1"));
        if ("dataManagement".equals(from)) {
            params.put("permissionCode", "appSuSecurity:delete");
        }
        params.put("permissionUserId", SharedPrefUtils.getString(this, "id", "-1"));
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost(HttpUrl.ADD_ADMIN, params, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                progressDialog.cancel();
                Toast.makeText(AdminRegisterActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                progressDialog.cancel();
                Toast.makeText(AdminRegisterActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }
}
