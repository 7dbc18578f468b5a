/*
 * Shows one safety-administrator record fetched by id, lets the user switch it into edit mode, and
 * saves the edits back to the server. Loading goes getAdminDetail, then onUpdateUI, which fills
 * the form and keeps the full ID card and phone values aside until editing starts. On save,
 * canSubmit validates first. If a new local image was picked, uploadImage and parseUploadResult
 * run before updateAdmin; otherwise updateAdmin posts directly. The fields sex, mLevel, imageUrl,
 * mUploadImage and mIsEdit carry state between the click handlers, picker callbacks and network
 * callbacks.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevel.base.BaseWheelAdapter;
import com.evdevel.utils.Utils;
import com.evdevel.view.ChooseWheel;
import com.evdevel.view.listener.OnChangeListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.innovation.R;
import com.example.innovation.bean.MetaDataRows;
import com.example.innovation.bean.SelectSafe;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.common.DealCallBackError;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.common.PhotoDialogs;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.AlertDialog;
import com.example.innovation.widgets.newdatapic.NCustomDatePicker;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

/**
 * Implements PhotoDialogs.PhotoCallback so the photo-source dialog can call back into onCamera and
 * onAlbum.
 */
public class AdminDetailActivity extends BaseActivity implements PhotoDialogs.PhotoCallback {

    @BindView(R.id.sex_man)
    RadioButton mSexMan;
    @BindView(R.id.sex_woman)
    RadioButton mSexWoman;
    @BindView(R.id.sex_rg)
    RadioGroup mSexRg;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_certificateNo)
    EditText mEtCertificateNo;
    @BindView(R.id.et_idCard)
    EditText mEtIdCard;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.et_license_address)
    EditText mEtLicenseAddress;
    @BindView(R.id.tv_open_date)
    TextView mTvOpenDate;
    @BindView(R.id.tv_classify)
    TextView mTvClassify;
    @BindView(R.id.add_pic)
    RoundedImageView mAddPic;
    @BindView(R.id.image)
    RoundedImageView mImage;
    @BindView(R.id.delete)
    ImageButton mDelete;
    @BindView(R.id.pic_layout)
    RelativeLayout mPicLayout;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_title)
    TextView mTvTitle;


    /**
     * Built lazily on the first date click and reused afterwards.
     */
    private NCustomDatePicker customDatePicker;
    private SimpleDateFormat sdf;

    /**
     * Holds "0" for the first radio button or "1" for the second; it is filled from the loaded
     * record or by the radio listener. canSubmit rejects an empty value.
     */
    private String sex;
    /**
     * Local path of an image picked in this session. A non-empty value makes save upload it before
     * updating; the delete action resets it to empty.
     */
    private String imageUrl = "";
    /**
     * Server path sent as the "img" parameter. It comes from the loaded record or the upload
     * result, and is emptied when the picture is deleted.
     */
    private String mUploadImage = "";
    /**
     * Options for the classification wheel, built in initData; each row's id is what gets sent as
     * "type".
     */
    private List<MetaDataRows> mYyzt;
    private ChooseWheel typeChoseView;
    /**
     * Id of the chosen classification row, sent as "type" by updateAdmin.
     */
    private String mLevel;
    private ProgressDialog progressDialog;
    private long mId;
    /**
     * Path handed to ShowPicDetailActivity. It is the server path after loading, or the local path
     * with a "LocalMIG" prefix after picking.
     */
    private String mImageUrl;
    /**
     * False while viewing and true while editing; the tv_save click and the update callbacks
     * toggle it.
     */
    private boolean mIsEdit = false;
    private String from = "";
    private String zoomPhoto = "";
    /**
     * Full phone and ID card values from the record. They are put into the inputs only when edit
     * mode starts, while view mode shows the values from getPhone and getIcard.
     */
    private String visiblePhone = "";
    private String visibleIdCard = "";


    @Override
    public void initView() {
        // Falls back to -1 when no id extra was passed; the value is sent as personId and
        // securityId.
        mId = getIntent().getLongExtra("id", -1);
        from = getIntent().getStringExtra("from");

        ButterKnife.bind(this);
        progressDialog = ShowDialog(R.string.please_wait);
        mTvTitle.setText("食安管理员");
        mTvSave.setText("编辑");
        // The "sunshine" entry always hides the edit button, and "dataManagement" shows it only
        // with the delete authority. Any other value leaves the button as the layout defines it.
        switch (from) {
            case "sunshine":
                mTvSave.setVisibility(View.GONE);
                break;
            case "dataManagement":
                if (CommonUtils.checkAuthority(this, "code", "appSuSecurity:delete")) {
                    mTvSave.setVisibility(View.VISIBLE);
                } else {
                    mTvSave.setVisibility(View.GONE);
                }
                break;
        }
        mAddPic.setImageResource(R.mipmap.messages_btn_add);


        // Keeps sex in step with the radio buttons. Checking a button from onUpdateUI also fires
        // this listener and writes the same value.
        mSexRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.sex_man:
                        sex = "0";
                        break;
                    case R.id.sex_woman:
                        sex = "1";
                        break;
                    default:
                        break;
                }
            }
        });
        // Starts every input disabled, because mIsEdit is false until the edit button is pressed.
        setWeidgetEnable(mIsEdit);
    }

    @Override
    public void initData() {
        // The four rows use ids "0" to "3" with titles A to D, matching the fixed type-to-title
        // mapping in onUpdateUI.
        mYyzt = new ArrayList<>();
        MetaDataRows metaDataRows = new MetaDataRows();
        metaDataRows.setId("0");
        metaDataRows.setTitle("A");
        MetaDataRows metaDataRows1 = new MetaDataRows();
        metaDataRows1.setId("1");
        metaDataRows1.setTitle("B");
        MetaDataRows metaDataRows2 = new MetaDataRows();
        metaDataRows2.setId("2");
        metaDataRows2.setTitle("C");
        MetaDataRows metaDataRows3 = new MetaDataRows();
        metaDataRows3.setId("3");
        metaDataRows3.setTitle("D");
        mYyzt.add(metaDataRows);
        mYyzt.add(metaDataRows1);
        mYyzt.add(metaDataRows2);
        mYyzt.add(metaDataRows3);
        // Uses progressDialog and from, which initView sets, so it depends on initView having run
        // first.
        getAdminDetail();
    }

    @Override
    public void setOnListener() {

    }

    /**
     * Only the name and sex are required; every other field may be empty.
     */
    private boolean canSubmit(String mUserName) {
        if (TextUtils.isEmpty(mUserName)) {
            Toast.makeText(AdminDetailActivity.this, "请输入姓名", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(sex)) {
            Toast.makeText(AdminDetailActivity.this, "请选择性别", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 结果回调
        if ((requestCode == 188 || requestCode == 909) && resultCode == RESULT_OK) {
            if (data != null) {
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                if (selectList != null && selectList.size() > 0) {
                    // Each entry overwrites the paths, so with several results the last one wins.
                    // The album is limited to one pick, though.
                    for (LocalMedia localMedia : selectList) {
                        // Prefers the compressed file when the selector produced one.
                        if (localMedia.isCompressed()) {
                            imageUrl = localMedia.getCompressPath();
                            mImageUrl = "LocalMIG" + localMedia.getCompressPath();
                        } else {
                            mImageUrl = "LocalMIG" + localMedia.getPath();
                            imageUrl = localMedia.getPath();
                        }
                    }
                    Glide.with(this).load(imageUrl).into(mImage);
                    // Showing the picture layout also makes add_pic refuse a second image.
                    mPicLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    @Override
    public void onCamera() {
        // 909 routes the camera result to onActivityResult.
        PictureSelectorUtils.openCamera(this).forResultActivity(909);
    }

    @Override
    public void onAlbum() {
        PictureSelectionModel model = PictureSelectorUtils.openAlbum(this);
        model.setMaxSelectNum(1);
        model.forResult(188);
    }

    /**
     * 删除的弹窗
     */
    public void showTipsTitleAndBtnDialog(View.OnClickListener onPosClickListener) {
        // Skips the dialog while the activity is finishing, since a window cannot be shown on a
        // closing activity.
        if (!isFinishing()) {
            AlertDialog dialog = new AlertDialog(this).builder();
            dialog.setNegativeButton(getResources().getString(R.string.cancel), null);
            dialog.setCancelable(false).setTitle(getResources().getString(R.string.prompt))
                    .setMsg(getResources().getString(R.string.really_want_to_delete))
                    .setPositiveButton(getResources().getString(R.string.ok), onPosClickListener)
                    .show();
        }

    }

    /**
     * Disabling the RadioGroup does not disable its child buttons, so both radio buttons are also
     * switched separately.
     */
    private void setWeidgetEnable(boolean isEnving) {
        mEtName.setEnabled(isEnving);
        mSexRg.setEnabled(isEnving);
        mEtCertificateNo.setEnabled(isEnving);
        mEtIdCard.setEnabled(isEnving);
        mEtPhone.setEnabled(isEnving);
        mEtLicenseAddress.setEnabled(isEnving);
        mTvOpenDate.setEnabled(isEnving);
        mTvClassify.setEnabled(isEnving);
        mAddPic.setEnabled(isEnving);
        mSexMan.setEnabled(isEnving);
        mSexWoman.setEnabled(isEnving);
    }

    @OnClick({R.id.add_pic, R.id.tv_open_date, R.id.tv_classify, R.id.tv_save, R.id.pic_layout, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.add_pic:
                // Allows one image at a time; the user must delete the current one first.
                if (mPicLayout.getVisibility() == View.VISIBLE) {
                    Toast.makeText(this, "最多添加1张图片,可删除后重新添加", Toast.LENGTH_SHORT).show();
                } else {
                    new PhotoDialogs(this).showDialog(this);
                }
                break;
            case R.id.delete:
                showTipsTitleAndBtnDialog(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing both paths means the next save skips the upload and sends "img"
                        // as empty.
                        mUploadImage = "";
                        imageUrl = "";
                        mPicLayout.setVisibility(View.GONE);
                    }
                });
                break;
            case R.id.pic_layout:
                Intent intent = new Intent(AdminDetailActivity.this, ShowPicDetailActivity.class);
                intent.putExtra("pics", mImageUrl);
                intent.putExtra("position", 0);
                intent.putExtra("isIdPhoto", true);
                startActivity(intent);
                break;
            case R.id.tv_open_date:
                // The picker's end bound is the current time when the picker is first built. Later
                // clicks reuse that same bound.
                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                if (customDatePicker == null) {
                    customDatePicker = new NCustomDatePicker(this, new NCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            // Keeps only the text before the first space, so the hour and minute
                            // part is dropped from the result.
                            mTvOpenDate.setText(time.split(" ")[0]);
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true);
                    // 不显示时和分
                    customDatePicker.showSpecificTime(false);
                    // 不允许循环滚动
                    customDatePicker.setIsLoop(false);
                }
                String mTime = mTvOpenDate.getText().toString();
                // An empty field opens the picker at today's date, again using only the part
                // before the space.
                if (Util.isEmpty(mTime)) {
                    mTime = sdf.format(new Date()).split(" ")[0];
                }
                customDatePicker.show(mTime);
                break;
            case R.id.tv_classify:
                if (typeChoseView == null) {
                    // The wheel is built once and bound to mYyzt; selecting a row sets mLevel to
                    // its id and the label to its title.
                    typeChoseView = new ChooseWheel<>(nowActivity, new BaseWheelAdapter(nowActivity, mYyzt) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            MetaDataRows dataBean = mYyzt.get(index);
                            if (dataBean != null) {
                                return dataBean.getTitle();
                            }
                            return null;
                        }
                    }, new OnChangeListener() {

                        @Override
                        public void onChange(Object object) {
                            MetaDataRows dataBean = (MetaDataRows) object;
                            mLevel = dataBean.getId();
                            mTvClassify.setText(dataBean.getTitle());
                        }
                    });

                    typeChoseView.bindData(mYyzt);
                }
                // Hides the soft keyboard so it does not cover the wheel.
                Utils.hideKeyBoard(nowActivity);
                typeChoseView.show(view);
                break;
            case R.id.tv_save:
                // In edit mode this acts as save; otherwise it enters edit mode and shows the
                // delete button and the full ID card and phone values.
                if (mIsEdit) {
                    String mUserName = mEtName.getText().toString().trim();
                    if (canSubmit(mUserName)) {
                        progressDialog.show();
                        // No newly picked local image means mUploadImage already holds the server
                        // path, so the record is updated directly.
                        if (TextUtils.isEmpty(imageUrl)) {
                            updateAdmin(mUserName);
                        } else {
                            uploadImage(mUserName);
                        }
                    }

                } else {
                    mIsEdit = true;
                    mTvSave.setText("保存");
                    mDelete.setVisibility(View.VISIBLE);
                    setVisibleCode();
                }
                // Runs after both branches. After a save attempt mIsEdit is still true here, so
                // inputs stay enabled until the update callback turns them off. A failed
                // validation likewise leaves the form editable.
                setWeidgetEnable(mIsEdit);
                break;
        }
    }

    private void setVisibleCode() {
        mEtIdCard.setText(visibleIdCard);
        mEtPhone.setText(visiblePhone);
    }

    private void getAdminDetail() {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("personId", String.valueOf(mId));
        // The permission code depends on the entry point. Any other value of from sends no
        // permissionCode.
        switch (from) {
            case "sunshine":
                params.put("permissionCode", "appPeoplePublicity:select");
                break;
            case "dataManagement":
                params.put("permissionCode", "appSuSecurity:select");
                break;
        }
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://service.example/zsagov/app/securityPersonne/selectSecurityPersonneById", params,
                new MyStringCallback(this, new DealCallBackError() {
            @Override
            public void onSuccess(String items, int total, String message, int code) {
                progressDialog.cancel();
                // The items string is parsed as one SelectSafe record.
                SelectSafe bean = new Gson().fromJson(items, SelectSafe.class);
                onUpdateUI(bean);
            }


            @Override
            public void onFailure(String items, int total, String message, int code) {
                progressDialog.cancel();
                Toast.makeText(AdminDetailActivity.this, items, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(Call call, Exception e) {
                progressDialog.cancel();
                Toast.makeText(AdminDetailActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }));

    }


    private void onUpdateUI(final SelectSafe item) {
        mEtName.setText(item.getName());
        // A sex value other than "0" or "1" is stored but checks no radio button.
        sex = item.getSex();
        if ("0".equals(item.getSex())) {
            mSexMan.setChecked(true);
        } else if ("1".equals(item.getSex())) {
            mSexWoman.setChecked(true);
        }
        mEtCertificateNo.setText(item.getCode());
        mEtIdCard.setText(item.getIcard());
        visibleIdCard = item.getIcardAll();
        mEtPhone.setText(item.getPhone());
        visiblePhone = item.getPhoneAll();
        mTvAddress.setText(item.getOrganizationName());
        mEtLicenseAddress.setText(item.getCredentialsDept());
        mTvOpenDate.setText(item.getCredentialsDate());
        // mLevel takes the raw type even when it is outside "0" to "3". In that case the label
        // keeps its previous text.
        mLevel = item.getType();
        if ("0".equals(item.getType())) {
            mTvClassify.setText("A");
        } else if ("1".equals(item.getType())) {
            mTvClassify.setText("B");
        } else if ("2".equals(item.getType())) {
            mTvClassify.setText("C");
        } else if ("3".equals(item.getType())) {
            mTvClassify.setText("D");
        }

        if (!TextUtils.isEmpty(item.getImg())) {
            mImageUrl = item.getImg();
            mUploadImage = item.getImg();
            if (!Util.isEmpty(item.getImg())) {
                // Inserts "zoom" just before the last dot. For example, "a/b.jpg" becomes
                // "a/bzoom.jpg" and is loaded first.
                zoomPhoto = new StringBuilder(item.getImg())
                        .insert(item.getImg().lastIndexOf("."), "zoom").toString();
                Glide.with(this).load("https://files.example/" + zoomPhoto).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        mImage.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // If the zoom variant fails to load, the unmodified image path is loaded
                        // instead.
                        Glide.with(nowActivity).load("https://files.example/" + item.getImg()).into(mImage);
                    }

                });

            }
            // The delete button stays hidden in view mode; only entering edit mode shows it.
            mDelete.setVisibility(View.GONE);
            mPicLayout.setVisibility(View.VISIBLE);
        }
    }

    private void updateAdmin(String mUserName) {
        progressDialog.show();
        Map<String, String> params = new HashMap();
        params.put("securityId", String.valueOf(mId));
        params.put("name", mUserName);
        params.put("sex", sex);
        // Empty optional fields are sent as "", so the server receives them cleared rather than
        // missing.
        if (!TextUtils.isEmpty(mEtIdCard.getText().toString().trim())) {
            params.put("icard", mEtIdCard.getText().toString().trim());
        } else {
            params.put("icard", "");
        }
        params.put("img", mUploadImage);
        if (!TextUtils.isEmpty(mEtCertificateNo.getText().toString().trim())) {
            params.put("code", mEtCertificateNo.getText().toString().trim());
        } else {
            params.put("code", "");
        }
        if (!TextUtils.isEmpty(mLevel)) {
            params.put("type", mLevel);
        } else {
            params.put("type", "");
        }
        // Unlike the other optional fields, an empty date is left out of the request entirely.
        if (!TextUtils.isEmpty(mTvOpenDate.getText().toString().trim())) {
            params.put("credentialsDate", mTvOpenDate.getText().toString().trim());
        }
        if (!TextUtils.isEmpty(mEtLicenseAddress.getText().toString().trim())) {
            params.put("credentialsDept", mEtLicenseAddress.getText().toString().trim());
        } else {
            params.put("credentialsDept", "");
        }
        if (!TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
            params.put("phone", mEtPhone.getText().toString().trim());
        } else {
            params.put("phone", "");
        }
        // Only "dataManagement" adds a permission code here, the same delete authority that
        // controls the edit button.
        switch (from) {
            case "dataManagement":
                params.put("permissionCode", "appSuSecurity:delete");
        }
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://service.example/zsagov/app/securityPersonne/updateSecurityPersonne", params,
                new MyStringCallback(this, new DealCallBackError() {
            @Override
            public void onSuccess(String items, int total, String message, int code) {
                progressDialog.cancel();
                Toast.makeText(AdminDetailActivity.this, "修改成功", Toast.LENGTH_LONG).show();
                mIsEdit = false;
                mDelete.setVisibility(View.GONE);
                mTvSave.setText("编辑");
                setWeidgetEnable(mIsEdit);
                // Reloads the record so the view shows the server's values again, including the
                // phone and ID card as returned by getPhone and getIcard.
                getAdminDetail();
            }

            @Override
            public void onFailure(String items, int total, String message, int code) {
                progressDialog.cancel();
                Toast.makeText(AdminDetailActivity.this, items, Toast.LENGTH_LONG).show();
                // Failure leaves edit mode without reloading, so the inputs keep the edited text,
                // including the full ID card and phone.
                mIsEdit = false;
                mDelete.setVisibility(View.GONE);
                mTvSave.setText("编辑");
                setWeidgetEnable(mIsEdit);
            }

            @Override
            public void onError(Call call, Exception e) {
                progressDialog.cancel();
                Toast.makeText(AdminDetailActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                mIsEdit = false;
                mDelete.setVisibility(View.GONE);
                mTvSave.setText("编辑");
                setWeidgetEnable(mIsEdit);
            }
        }));

    }

    private void uploadImage(final String mUserName) {
        // The inherited uploadPic is given the local path and the progress dialog, and its
        // response string is passed on to parseUploadResult.
        this.uploadPic(imageUrl, progressDialog, new DoWhenUpImgOver() {
            @Override
            public void toDo(String response) {
                parseUploadResult(response, mUserName);
            }
        }, false, "idPhoto");
    }

    private void parseUploadResult(String response, String mUserName) {
        // An empty response cancels the dialog and stops, so updateAdmin is not called and the
        // form stays in edit mode.
        if (TextUtils.isEmpty(response)) {
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            Toast.makeText(AdminDetailActivity.this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();

            return;
        }
        UploadResultBean resultBean = new Gson().fromJson(response, UploadResultBean.class);
        String url = resultBean.getData();
        if (!TextUtils.isEmpty(url)) {
            // Decodes "%2F" into a slash. For example, "x%2Fy.jpg" becomes "x/y.jpg" before it is
            // sent as "img".
            mUploadImage = url.replace("%2F", "/");
        } else {
            Log.e(getClass().getSimpleName(), "图片上传失败！");
            mUploadImage = "";
            progressDialog.cancel();
            Toast.makeText(AdminDetailActivity.this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }

        // Reached only with a non-empty uploaded path, so the update carries the new image.
        updateAdmin(mUserName);


    }

    @Override
    public int setContentViewId() {
        return R.layout.ac_admin_detail;
    }

}
