/*
 * Lets the user add one enterprise certificate record for the current organization: a number, an
 * optional validity date and a photo, sent to the server. initData picks the first of five
 * certificate types not already listed in the "chosed" intent extra, and the PopCertificate popup
 * can switch the active keyImage/keyValue pair afterwards. Pressing confirm uploads the picked
 * photos one at a time, and each upload result re-enters through the Handler until all are done.
 * Then submit posts a form built from keyValue, keyImage and the joined image paths. The upload
 * state in imageIndex and ImagePath is shared across those callbacks and is reset on every
 * failure.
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
import android.widget.FrameLayout;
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
import com.example.innovation.utils.PhotoUtils;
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
import com.luck.picture.lib.entity.LocalMedia;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 新增企业证照
 */
public class AddCertificateUploadingActivity extends BaseActivity implements PhotoDialogs.PhotoCallback {


    @BindView(R.id.ll_jkz)
    LinearLayout llJkz;
    @BindView(R.id.jkz_number)
    TextView jkzNumber;
    @BindView(R.id.btn_show)
    TextView btnShow;
    @BindView(R.id.llview)
    LinearLayout llview;
    @BindView(R.id.btnScreen)
    FrameLayout btnScreen;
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
     * Five certificate types, each pairing an image key and a value key with the labels shown for
     * them; the popup lists these rows.
     */
    private List<PopCertificateBean> metaDataRows;
    private PopCertificate popCertificate;
    /**
     * Value keys already on record, parsed from the intent's JSON extra; used to pick the default
     * type and passed to the popup.
     */
    private List<String> chosed;
    /**
     * Holds the key chosen by initData and is handed to PopCertificate along with chosed.
     */
    private List<String> chosedKey;

    private SimpleDateFormat sdf;
    private Drawable drawabledown;
    private Drawable drawableup;
    /**
     * Organization id read from preferences under "jydId", defaulting to "-1", and sent as
     * organizationId.
     */
    private String id;
    private PhotoUtils photoUtils;

    /**
     * Created lazily on the first tap of the date field and reused afterwards.
     */
    private NCustomDatePicker customDatePicker;

    private ProgressDialog progressDialog;


    /**
     * 跳转来源
     */
    private int mFromWhere;

    /**
     * 图片key名称
     */
    private String keyImage = "licenseImg";
    /**
     * 值key名称
     */
    private String keyValue = "licenseno";


    @Override
    public int setContentViewId() {
        // Read here, before the layout is set, so submit can later choose the permissionCode; a
        // missing extra counts as 1.
        mFromWhere = getIntent().getIntExtra("fromWhere", 1);
        return R.layout.activity_add_certificate_uploading;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        tvTitle.setText("新增企业证照");
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        sdf.format(new Date());
        metaDataRows = new ArrayList<>();
        chosedKey = new ArrayList<>();
        metaDataRows.add(new PopCertificateBean("licenseImg", "licenseno", "营业执照号码", "营业执照图片"));
        metaDataRows.add(new PopCertificateBean("permitnumberImg", "permitnumberno", "经营许可证号码", "经营许可证图片"));
        metaDataRows.add(new PopCertificateBean("idcardImg", "idcard", "法人身份证号码", "法人身份证图片"));
        metaDataRows.add(new PopCertificateBean("sellLicenceImg", "sellLicence", "经销许可证号码", "经销许可证图片"));
        metaDataRows.add(new PopCertificateBean("productionLicenceImg", "productionLicence", "生产许可证号码", "生产许可证图片"));
        Intent intent = getIntent();
        String info = intent.getStringExtra("chosed");
        // If this yields null or an empty list, the selection chain below is skipped and the
        // business-licence defaults stay.
        chosed = new Gson().fromJson(info, new TypeToken<List<String>>() {
        }.getType());
        progressDialog = ShowDialog(R.string.please_wait);
        id = SharedPrefUtils.getString(this, "jydId", "-1");
        // Bounds must be set because setCompoundDrawables, unlike its WithIntrinsicBounds variant,
        // draws nothing without them.
        drawabledown = getResources().getDrawable(R.mipmap.arrow_down);
        drawabledown.setBounds(0, 0, drawabledown.getMinimumWidth(), drawabledown.getMinimumHeight());
        drawableup = getResources().getDrawable(R.mipmap.arrow_up);
        drawableup.setBounds(0, 0, drawableup.getMinimumWidth(), drawableup.getMinimumHeight());

        String noTitlestr = "营业执照号码";
        String ImgTitleStr = "营业执照图片";
        // Picks the first type, in metaDataRows order, whose value key is not in chosed; e.g.
        // chosed = [licenseno, idcard] selects permitnumberno.
        if (chosed != null && chosed.size() > 0) {
            if (!chosed.contains("licenseno")) {
                keyValue = "licenseno";
                keyImage = "licenseImg";
                noTitlestr = "营业执照号码";
                ImgTitleStr = "营业执照图片";
            } else if (!chosed.contains("permitnumberno")) {
                keyValue = "permitnumberno";
                keyImage = "permitnumberImg";
                noTitlestr = "经营许可证号码";
                ImgTitleStr = "经营许可证图片";
            } else if (!chosed.contains("idcard")) {
                keyValue = "idcard";
                keyImage = "idcardImg";
                noTitlestr = "法人身份证号码";
                ImgTitleStr = "法人身份证图片";
            } else if (!chosed.contains("sellLicence")) {
                keyValue = "sellLicence";
                keyImage = "sellLicenceImg";
                noTitlestr = "经销许可证号码";
                ImgTitleStr = "经销许可证图片";
            } else if (!chosed.contains("productionLicence")) {
                keyValue = "productionLicence";
                keyImage = "productionLicenceImg";
                noTitlestr = "生产许可证号码";
                ImgTitleStr = "生产许可证图片";
            } else {
                keyValue = "";
                keyImage = "";
                llview.setVisibility(View.GONE);
                btnSure.setVisibility(View.GONE);
                return;
            }


        }

        // The validity-date row (llJkz) applies only to the operating permit; the same check
        // recurs in the popup callback, onViewClicked and submit.
        if (!Util.isEmpty(keyValue) && "permitnumberno".equals(keyValue)) {
            llJkz.setVisibility(View.VISIBLE);
        } else {
            llJkz.setVisibility(View.GONE);
        }
        chosedKey.add(keyValue);

        noTitle.setText(noTitlestr);
        imageTitle.setText(ImgTitleStr);
        businessLicenseNumber.setHint("请输入" + "证件号码");

        photoUtils = new PhotoUtils(nowActivity);
        // Index 0 of foodListPath is a blank placeholder entry and real photos are inserted from
        // index 1, so uploads start at imageIndex 1 and photos exist only when size > 1.
        ImgUrl imgUrl = new ImgUrl();
        imgUrl.setTextUrl("");
        imgUrl.setValueUrl("");
        businessLicensePhotoRecyclerView.setLayoutManager(new LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false));

        foodListPath.add(imgUrl);

        foodPhotoAdapter = new PhotoAdapter(this, 1, 1, foodListPath, foodetworkListPath, true, true);
        foodPhotoAdapter.setCallback(this);
        businessLicensePhotoRecyclerView.setAdapter(foodPhotoAdapter);

    }

    @Override
    void setOnListener() {
        // The popup is anchored to btnShow; dismissing it restores the down arrow that btnScreen
        // swapped for the up arrow.
        popCertificate = new PopCertificate(btnShow, this, chosed, new PopCertificate.toDoWhenPopDimiss() {
            @Override
            public void toDo() {
                btnShow.setCompoundDrawables(null, null, drawabledown, null);
            }
        }, metaDataRows, chosedKey, new PopCertificate.toDoClickItem() {
            @Override
            public void toDo(PopCertificateBean popCertificateBean) {
                // Selecting a type replaces both keys, so submit sends whatever type is active at
                // confirm time, with the labels and hint following it.
                AddCertificateUploadingActivity.this.keyImage = popCertificateBean.getKeyImage();
                AddCertificateUploadingActivity.this.keyValue = popCertificateBean.getKeyValue();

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


    @OnClick({R.id.jkz_number, R.id.btnScreen, R.id.btnSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jkz_number:

                if (customDatePicker == null) {
                    // The allowed range runs from the fixed start shown to the current time
                    // formatted by sdf; showSpecificTime(false) hides the time columns.
                    customDatePicker = new NCustomDatePicker(AddCertificateUploadingActivity.this, new NCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            // The picker returns date and time separated by a space; only the date
                            // part is kept in the field.
                            String[] split = time.split(" ");
                            jkzNumber.setText(split[0]);
                        }
                    }, "2010-01-01 00:00",
                            sdf.format(new Date()), true); // 现在的时间
                    customDatePicker.showSpecificTime(false);
                    customDatePicker.setIsLoop(false);
                }

                String text = jkzNumber.getText().toString();

                // An empty field opens the picker on today's date, taken from the date part of
                // sdf's output.
                if (Util.isEmpty(text)) {
                    String[] split = sdf.format(new Date()).split(" ");
                    text = split[0];
                }

                customDatePicker.show(text);
                break;
            case R.id.btnScreen:
                btnShow.setCompoundDrawables(null, null, drawableup, null);
                popCertificate.showPopu();

                break;
            case R.id.btnSure:

                // Captured into fields because the upload chain is asynchronous and submit reads
                // them later.
                keyValueEdit = businessLicenseNumber.getText().toString().trim();

                if (!Util.isEmpty(keyValue) && "permitnumberno".equals(keyValue)) {
                    licensePeriod = jkzNumber.getText().toString().trim();
                } else {
                    licensePeriod = "";
                }
                progressDialog.show();

                // With at least one real photo, the chain starts at imageIndex, which is 1 after
                // construction or any failure reset; otherwise the form is posted with an empty
                // image value.
                if (foodListPath.size() > 1) {
                    uploadPic(foodListPath.get(imageIndex).getValueUrl(), progressDialog, new DoWhenUpImgOver() {
                        @Override
                        public void toDo(String result) {
                            parseUploadResult(result);
                        }
                    }, false, "idPhoto");
                } else {
                    submit();
                }

                break;
        }
    }


    String keyValueEdit = "";
    /**
     * Validity date, sent only for permitnumberno and blank for other types.
     */
    private String licensePeriod = "";


    /**
     * Handles one upload response. On success it appends the returned path to ImagePath and
     * signals the handler to continue. On an empty response or empty data it resets imageIndex and
     * ImagePath so the next confirm starts over, then closes the dialog.
     */
    private void parseUploadResult(String result) {
        if (TextUtils.isEmpty(result)) {
            imageIndex = 1;
            ImagePath = "";
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        Gson gson = new Gson();
        UploadResultBean uploadResultBean = gson.fromJson(result, UploadResultBean.class);
        String data = uploadResultBean.getData();
        if (!TextUtils.isEmpty(data)) {
            // The returned path may contain URL-encoded slashes, so "%2F" is turned back into "/".
            data = data.replace("%2F", "/");

            // Trace with two photos (size 3): the first result makes imageIndex 2 and ImagePath
            // "a,"; the second makes it 3, equal to size, so ImagePath becomes "a,b" with no
            // trailing comma.
            imageIndex++;
            if (imageIndex == foodListPath.size()) {
                ImagePath = ImagePath + data;
            } else {
                ImagePath = ImagePath + data + ",";
            }
            handler.sendEmptyMessage(1);
        } else {
            imageIndex = 1;
            ImagePath = "";
            Log.e(getClass().getSimpleName(), "图片上传失败！");
            progressDialog.cancel();
            Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Passed to PhotoAdapter together with foodListPath; nothing in this class adds to it.
     */
    ArrayList<String> foodetworkListPath = new ArrayList<>();
    ArrayList<ImgUrl> foodListPath = new ArrayList<>();
    PhotoAdapter foodPhotoAdapter;
    /**
     * Comma-separated server paths of the uploaded photos, sent under keyImage.
     */
    private String ImagePath = "";
    /**
     * Index in foodListPath of the next photo to upload; starts at 1 to skip the placeholder.
     */
    private int imageIndex = 1;

    /**
     * Continues the upload chain on the main thread: message 1 uploads the next photo, or calls
     * submit once imageIndex has passed the last photo.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (imageIndex >= foodListPath.size()) {
                    submit();
                } else {
                    uploadPic(foodListPath.get(imageIndex).getValueUrl(), progressDialog
                            , new DoWhenUpImgOver() {
                                @Override
                                public void toDo(String result) {
                                    parseUploadResult(result);
                                }
                            }, false, "idPhoto");
                }
            }
        }
    };


    /**
     * Builds the form from organizationId, the entered number under keyValue, the joined image
     * paths under keyImage, licensePeriod only for the permit, and the permission fields. Empty
     * values are sent as empty strings rather than omitted.
     */
    private void submit() {

        Map<String, String> map = new HashMap<>();
        map.put("organizationId", "" + id);
        if (!Util.isEmpty(keyValue) && "permitnumberno".equals(keyValue)) {
            map.put("licensePeriod", licensePeriod);
        }

        map.put(keyValue, Util.isEmpty(keyValueEdit) ? "" : keyValueEdit);
        map.put(keyImage, Util.isEmpty(ImagePath) ? "" : ImagePath);

        // fromWhere 1 and 2 pick different permissionCode values; any other value sends none.
        switch (mFromWhere) {
            case 1://企业证照
                map.put("permissionCode", "appEnterpriseCertificate:delete");
                break;
            case 2://证照预警
                map.put("permissionCode", "appLicenseEarlyWarning:delete");
                break;
            default:
                break;
        }
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));

        loadDataPost("https://api.example/app/organization/updateOrganizationLicense", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int count, String msg, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, "上传成功!");
                // Result code 1 tells the caller a record was added before closing.
                setResult(1);
                finish();
            }

            @Override
            public void onFailure(String response, int count, String msg, int code) {
                progressDialog.cancel();
                // Reset so that a retry re-uploads every photo from the first one.
                imageIndex = 1;
                ImagePath = "";
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }


    /**
     * Request codes 909 and 188 come from onCamera and onAlbum; both deliver the picked media the
     * same way.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 909:
                case 188:
                    if (data != null) {
                        List<LocalMedia> localMedia = PictureSelector.obtainSelectorList(data);
                        if (localMedia != null && localMedia.size() > 0) {
                            for (LocalMedia media : localMedia) {
                                ImgUrl imgUrl = new ImgUrl();
                                imgUrl.setTextUrl("");
                                // Prefers the compressed file when the selector produced one.
                                if (media.isCompressed()) {
                                    imgUrl.setValueUrl(media.getCompressPath());
                                } else {
                                    imgUrl.setValueUrl(media.getPath());
                                }
                                // Inserted at 1, just after the placeholder, so the newest pick is
                                // listed first among the photos.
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

        PictureSelectorUtils.openCamera(AddCertificateUploadingActivity.this).forResultActivity(909);

    }

    @Override
    public void onAlbum() {
        PictureSelectionModel model = PictureSelectorUtils.openAlbum(this);
        // Album picks are limited to one image per selection.
        model.setMaxSelectNum(1);
        model.forResult(188);
    }
}
