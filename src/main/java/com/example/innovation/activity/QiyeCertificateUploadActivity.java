/*
 * Runs the screen for adding one enterprise certificate. The user picks one of five certificate
 * types, enters a number (and a date for the permitnumberno type only), and adds photos. The
 * photos upload one at a time and then the form is posted. initData picks the first type not yet
 * listed in the "chosed" extra and builds the photo list, setOnListener lets the popup switch
 * types, and onViewClicked starts the upload chain. keyValue and keyImage hold the current type's
 * form keys, read by the popup callback, the date-row toggle and submit. imageIndex and ImagePath
 * carry upload progress from parseUploadResult through the handler until submit runs.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.PopCertificateBean;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.common.PhotoDialogs;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.PopCertificate;
import com.example.innovation.widgets.newdatapic.NCustomDatePicker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class QiyeCertificateUploadActivity extends BaseActivity implements PhotoDialogs.PhotoCallback {

    @BindView(R.id.ll_jkz)
    LinearLayout llJkz;
    @BindView(R.id.jkz_number)
    TextView jkzNumber;
    @BindView(R.id.btn_show)
    TextView btnShow;
    @BindView(R.id.llview)
    LinearLayout llview;
    @BindView(R.id.no_title)
    TextView noTitle;
    @BindView(R.id.business_license_number)
    EditText businessLicenseNumber;
    @BindView(R.id.image_title)
    TextView imageTitle;
    @BindView(R.id.business_license_photo_recycler_view)
    RecyclerView businessLicensePhotoRecyclerView;
    @BindView(R.id.btnSure)
    TextView btnSure;
    /**
     * The five types offered in the popup, in the same order as the fallback chain in initData,
     * each pairing an image key, a value key and two labels.
     */
    private List<PopCertificateBean> metaDataRows;
    /**
     * Holds the value key chosen when the screen opens and is handed to the popup; it is added to
     * only once, in initData.
     */
    private List<String> chosedKey;
    private PopCertificate popCertificate;
    private ProgressDialog progressDialog;
    /**
     * Value keys already present, parsed from the JSON "chosed" extra; null when the extra is
     * absent, which initData treats like an empty list.
     */
    private List<String> chosed;
    /**
     * Value 3 takes the organization id from the "id" extra; any other value reads "jydId" from
     * shared preferences, defaulting to "-1".
     */
    private int isFrom;
    /**
     * Defaults match the first type, so they stay in effect when no "chosed" list was passed.
     */
    private String keyImage = "licenseImg";
    private String keyValue = "licenseno";
    private String id;
    private Drawable drawableup, drawabledown;
    PhotoAdapter foodPhotoAdapter;
    ArrayList<String> foodetworkListPath = new ArrayList<>();
    /**
     * Index 0 is a blank placeholder added in initData, and picked photos sit from index 1 onward.
     * That is why uploading starts at imageIndex 1 and why size > 1 means at least one photo.
     */
    ArrayList<ImgUrl> foodListPath = new ArrayList<>();
    /**
     * Comma-joined uploaded paths built by parseUploadResult and sent under keyImage.
     */
    private String ImagePath = "";
    /**
     * Position in foodListPath of the next photo to upload; every failure path puts it back to 1.
     */
    private int imageIndex = 1;
    private SimpleDateFormat sdf;
    private NCustomDatePicker customDatePicker;
    /**
     * Chooses the permissionCode in submit; only 1 and 2 map to a code, and 1 is the default when
     * the extra is missing.
     */
    private int mFromWhere;

    @Override
    public int setContentViewId() {
        mFromWhere = getIntent().getIntExtra("fromWhere", 1);
        return R.layout.activity_add_certificate_uploading;
    }

    @Override
    void initView() {
        // Fills the @BindView fields and click handlers, which initData and setOnListener need
        // before they touch any view.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        tvTitle.setText("新增企业证照");
        // Minute-precision format; the date picker takes its bounds from it and keeps only the
        // part before the space.
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        metaDataRows = new ArrayList<>();
        chosedKey = new ArrayList<>();
        metaDataRows.add(new PopCertificateBean("licenseImg", "licenseno", "营业执照号码", "营业执照图片"));
        metaDataRows.add(new PopCertificateBean("permitnumberImg", "permitnumberno", "经营许可证号码", "经营许可证图片"));
        metaDataRows.add(new PopCertificateBean("idcardImg", "idcard", "法人身份证号码", "法人身份证图片"));
        metaDataRows.add(new PopCertificateBean("sellLicenceImg", "sellLicence", "经销许可证号码", "经销许可证图片"));
        metaDataRows.add(new PopCertificateBean("productionLicenceImg", "productionLicence", "生产许可证号码", "生产许可证图片"));
        String type = getIntent().getStringExtra("chosed");
        Gson gson = new Gson();
        chosed = gson.fromJson(type, new TypeToken<List<String>>() {
        }.getType());
        // One dialog is shown for the whole upload-and-submit chain and cancelled at whichever
        // step ends it.
        progressDialog = ShowDialog(R.string.please_wait);
        isFrom = getIntent().getIntExtra("isFrom", -1);
        if (isFrom == 3) {
            id = getIntent().getStringExtra("id");
        } else
            id = SharedPrefUtils.getString(this, "jydId", "-1");
        // setCompoundDrawables draws with each drawable's bounds, so the bounds are set here once
        // for both arrows.
        drawabledown = getResources().getDrawable(R.mipmap.arrow_down);
        drawabledown.setBounds(0, 0, drawabledown.getMinimumWidth(), drawabledown.getMinimumHeight());
        drawableup = getResources().getDrawable(R.mipmap.arrow_up);
        drawableup.setBounds(0, 0, drawableup.getMinimumWidth(), drawableup.getMinimumHeight());
        // Picks the first type whose value key is not yet in chosed; for example, chosed
        // ["licenseno","idcard"] selects permitnumberno. When all five are present the form and
        // the confirm button are hidden, and the method returns before the photo list or adapter
        // is set up.
        if (chosed != null && chosed.size() > 0) {
            if (!chosed.contains("licenseno")) {
                keyValue = "licenseno";
                keyImage = "licenseImg";
                noTitle.setText("营业执照号码");
                imageTitle.setText("营业执照图片");
            } else if (!chosed.contains("permitnumberno")) {
                keyValue = "permitnumberno";
                keyImage = "permitnumberImg";
                noTitle.setText("经营许可证号码");
                imageTitle.setText("经营许可证图片");
            } else if (!chosed.contains("idcard")) {
                keyValue = "idcard";
                keyImage = "idcardImg";
                noTitle.setText("法人身份证号码");
                imageTitle.setText("法人身份证图片");
            } else if (!chosed.contains("sellLicence")) {
                keyValue = "sellLicence";
                keyImage = "sellLicenceImg";
                noTitle.setText("经销许可证号码");
                imageTitle.setText("经销许可证图片");
            } else if (!chosed.contains("productionLicence")) {
                keyValue = "productionLicence";
                keyImage = "productionLicenceImg";
                noTitle.setText("生产许可证号码");
                imageTitle.setText("生产许可证图片");
            } else {
                keyValue = "";
                keyImage = "";
                llview.setVisibility(View.GONE);
                btnSure.setVisibility(View.GONE);
                return;
            }
        } else {
            // With no list the labels are blank, but the licenseno defaults still apply.
            noTitle.setText("");
            imageTitle.setText("");
        }
        // The date row only belongs to the permitnumberno type; setOnListener repeats this toggle
        // on every popup pick.
        if (!Util.isEmpty(keyValue) && "permitnumberno".equals(keyValue)) {
            llJkz.setVisibility(View.VISIBLE);
        } else {
            llJkz.setVisibility(View.GONE);
        }
        chosedKey.add(keyValue);
        businessLicenseNumber.setHint("请输入证件号码");

        // The placeholder entry at index 0, with empty text and value.
        ImgUrl imgUrl = new ImgUrl();
        imgUrl.setTextUrl("");
        imgUrl.setValueUrl("");
        businessLicensePhotoRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        foodListPath.add(imgUrl);
        foodPhotoAdapter = new PhotoAdapter(this,
                1, 1,
                foodListPath, foodetworkListPath,
                true, true);
        // The adapter reports camera and album choices back through onCamera and onAlbum.
        foodPhotoAdapter.setCallback(this);
        businessLicensePhotoRecyclerView.setAdapter(foodPhotoAdapter);
    }

    @Override
    void setOnListener() {
        // The popup is anchored on btnShow. Dismissing it turns the arrow back down. Picking an
        // item swaps both form keys, the labels and the hint, but leaves the typed number as it
        // is.
        popCertificate = new PopCertificate(btnShow, this, chosed,
                new PopCertificate.toDoWhenPopDimiss() {
                    @Override
                    public void toDo() {
                        btnShow.setCompoundDrawables(null, null, drawabledown, null);
                    }
                }, metaDataRows, chosedKey, new PopCertificate.toDoClickItem() {
            @Override
            public void toDo(PopCertificateBean popCertificateBean) {
                keyImage = popCertificateBean.getKeyImage();
                keyValue = popCertificateBean.getKeyValue();
                if (!Util.isEmpty(keyValue) && "permitnumberno".equals(keyValue)) {
                    llJkz.setVisibility(View.VISIBLE);
                } else {
                    llJkz.setVisibility(View.GONE);
                }
                noTitle.setText(popCertificateBean.getNoTitle());
                imageTitle.setText(popCertificateBean.getImgTitle());
                businessLicenseNumber.setHint("请输入" + popCertificateBean.getNoTitle());
            }
        });
    }

    @OnClick({R.id.btnScreen, R.id.btnSure, R.id.jkz_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnScreen:
                // The arrow points up only while the popup is open; the dismiss callback resets
                // it.
                btnShow.setCompoundDrawables(null, null, drawableup, null);
                popCertificate.showPopu();
                break;
            case R.id.btnSure:
                // The number and date are read at tap time, so text typed before a type switch is
                // sent under the new key.
                keyValueEdit = businessLicenseNumber.getText().toString().trim();
                if (!Util.isEmpty(keyValue) && "permitnumberno".equals(keyValue)) {
                    licensePeriod = jkzNumber.getText().toString().trim();
                } else {
                    licensePeriod = "";
                }
                progressDialog.show();
                // paths from an earlier, failed attempt must not be sent again
                ImagePath = "";
                // More than the placeholder means at least one photo, so the chain starts at
                // imageIndex. Otherwise the form goes out with an empty image value.
                if (foodListPath.size() > 1) {
                    uploadPic(foodListPath.get(imageIndex).getValueUrl(), progressDialog, new DoWhenUpImgOver() {
                        @Override
                        public void toDo(String url) {
                            parseUploadResult(url);

                        }
                    }, false, "idPhoto");
                } else {
                    submit();
                }
                break;
            case R.id.jkz_number:
                // The picker is built on first tap and reused, so its upper bound stays at the
                // moment of that first tap.
                if (customDatePicker == null) {
                    customDatePicker = new NCustomDatePicker(QiyeCertificateUploadActivity.this, new NCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) { // 回调接口，获得选中的时间
                            // Only the day part before the space is shown, matching the hidden
                            // hour and minute.
                            time = time.split(" ")[0];
                            jkzNumber.setText(time);
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true);
                    customDatePicker.showSpecificTime(false); // 不显示时和分
                    customDatePicker.setIsLoop(false);
                }
                // 日期格式为yyyy-MM-dd
                String time = jkzNumber.getText().toString();
                // An empty field opens the picker on today's day.
                if (Util.isEmpty(time)) {
                    time = sdf.format(new Date()).split(" ")[0];
                }
                customDatePicker.show(time);
                break;

        }
    }

    /**
     * Handles one upload response. An empty response or empty data ends the chain: the index goes
     * back to 1 and the dialog closes. On success the path is appended and the handler moves on.
     * With two photos the list size is 3; the first upload takes the index to 2 and appends "a,",
     * the second takes it to 3, which equals the size, so "b" is appended with no comma, giving
     * "a,b".
     */
    private void parseUploadResult(String url) {
        if (TextUtils.isEmpty(url)) {
            imageIndex = 1;
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            Toast.makeText(QiyeCertificateUploadActivity.this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        UploadResultBean uploadResultBean = new Gson().fromJson(url, UploadResultBean.class);
        String imgUrl = uploadResultBean.getData();
        if (!TextUtils.isEmpty(imgUrl)) {
            // Turns URL-encoded slashes in the returned path back into "/".
            String src = imgUrl.replace("%2F", "/");
            imageIndex++;
            if (imageIndex == foodListPath.size()) {
                ImagePath = ImagePath + src;
            } else {
                ImagePath = ImagePath + src + ",";
            }
            // Hands the next step to the handler instead of uploading again from inside the
            // callback.
            handler.sendEmptyMessage(1);
        } else {
            imageIndex = 1;
            Log.e(getClass().getSimpleName(), "图片上传失败！");
            progressDialog.cancel();
            Toast.makeText(QiyeCertificateUploadActivity.this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Message 1 uploads the photo at imageIndex, or submits once the index has passed the last
     * photo. The no-argument Handler binds to the looper of the thread creating the activity.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                //上传图片
                if (imageIndex < foodListPath.size()) {
                    uploadPic(foodListPath.get(imageIndex).getValueUrl(),
                            progressDialog, new DoWhenUpImgOver() {
                                @Override
                                public void toDo(String url) {
                                    parseUploadResult(url);
                                }
                            }, false, "idPhoto");
                } else {
                    //保存信息
                    submit();
                }
            }
        }
    };
    /**
     * The trimmed number captured at the confirm tap.
     */
    String keyValueEdit = "";
    /**
     * Sent only for the permitnumberno type; cleared for every other type at the confirm tap.
     */
    private String licensePeriod = "";

    /**
     * Posts the form. Its field names come from keyValue and keyImage, so only the current type's
     * number and image paths go out. Empty values are sent as "" rather than left out. Success
     * returns RESULT_OK with changeData true and closes the screen; failure resets imageIndex, and
     * ImagePath is cleared at the next tap.
     */
    private void submit() {
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", "" + id);
        if (!Util.isEmpty(keyValue) && "permitnumberno".equals(keyValue)) {
            map.put("licensePeriod", licensePeriod);
        }
        map.put(keyValue, Util.isEmpty(keyValueEdit) ? "" : keyValueEdit);
        map.put(keyImage, Util.isEmpty(ImagePath) ? "" : ImagePath);
        // Any mFromWhere other than 1 or 2 sends no permissionCode.
        switch (mFromWhere) {
            case 1:
                map.put("permissionCode", "appEnterpriseCertificate:delete");

                break;
            case 2:
                map.put("permissionCode", "appLicenseEarlyWarning:delete");

                break;
        }
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(QiyeCertificateUploadActivity.this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(QiyeCertificateUploadActivity.this, "organizationId", ""));
        loadDataPost("https://service.example/gov/app/organization/updateOrganizationLicense", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int code, String msg, int count) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, "上传成功!");
                Intent intent = new Intent();
                intent.putExtra("changeData", true);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailure(String result, int code, String msg, int count) {
                progressDialog.cancel();
                imageIndex = 1;
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored and the list is left unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.REQUEST_CAMERA:
                case PictureConfig.CHOOSE_REQUEST:
                    if (data != null) {
                        List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                        if (selectList != null && selectList.size() > 0) {
                            for (LocalMedia media : selectList) {
                                ImgUrl imgUrl = new ImgUrl();
                                imgUrl.setTextUrl("");
                                if (media.isCompressed()) {
                                    imgUrl.setValueUrl(media.getCompressPath());
                                } else {
                                    imgUrl.setValueUrl(media.getPath());
                                }
                                // Each photo goes in at index 1, right after the placeholder, so
                                // several photos from one pick end up in reverse order. The
                                // compressed path is used when there is one.
                                foodListPath.add(1, imgUrl);
                            }
                            foodPhotoAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onCamera() {
        // The photo taken here comes back through onActivityResult under REQUEST_CAMERA.
        PictureSelectorUtils.openCamera(this).forResultActivity(PictureConfig.REQUEST_CAMERA);
    }

    @Override
    public void onAlbum() {
        PictureSelectionModel model = PictureSelectorUtils.openAlbum(this);
        // One image per album pick; opening the album again adds more to the list.
        model.setMaxSelectNum(1);
        model.forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
