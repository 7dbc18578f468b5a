/*
 * Edits one enterprise certificate: initData reads a CertificateBean from the JSON in the
 * "certificateBean" intent extra and fills the number field, the optional date field and the photo
 * list. Photos picked by camera or album come back through onActivityResult and are inserted into
 * that list. Pressing btnSure uploads each locally picked photo, and parseUploadResult joins the
 * returned URLs with the existing network URLs into ImagePath. submit() then posts everything and
 * finishes with RESULT_OK on success. imageIndex, ImagePath and foodListPathUp are shared between
 * the click handler and the upload callbacks.
 */
package com.example.innovation.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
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
import com.example.innovation.bean.CertificateBean;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.common.PhotoDialogs;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.newdatapic.NCustomDatePicker;
import com.google.gson.Gson;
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

public class QiyeModifyCertificateActivity extends BaseActivity implements PhotoDialogs.PhotoCallback{

    @BindView(R.id.ll_jkz)
    LinearLayout llJkz;
    @BindView(R.id.jkz_number)
    TextView jkzNumber;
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
     * Adapter over foodListPath and foodetworkListPath; this activity receives its camera and
     * album requests through the PhotoCallback methods.
     */
    PhotoAdapter foodPhotoAdapter;

    private ProgressDialog progressDialog;
    /**
     * Organization id read from the "jydId" preference, defaulting to "-1"; it is sent as
     * organizationId.
     */
    private String id;
    /**
     * Field names used as request keys in submit; initData replaces these defaults with the bean's
     * keys when a bean is present.
     */
    private String keyImage = "licenseImg";
    private String keyValue = "licenseno";
    private SimpleDateFormat sdf;     // 时间日期格式化
    private NCustomDatePicker customDatePicker;
    private CertificateBean certificateBean;

    /**
     * URLs of images already on the server; they are appended after freshly uploaded ones in
     * ImagePath.
     */
    ArrayList<String> foodetworkListPath = new ArrayList<>();//网络图片路径
    /**
     * Index 0 always holds an empty placeholder entry, so a size above 1 means at least one real
     * photo. Server images carry a textUrl and an empty valueUrl, while locally picked ones carry
     * a valueUrl.
     */
    ArrayList<ImgUrl> foodListPath = new ArrayList<>();
    /**
     * Local paths from foodListPath with a non-empty valueUrl, rebuilt on each submit click; its
     * size is the target count for imageIndex.
     */
    ArrayList<String> foodListPathUp = new ArrayList<>();
    //摄入上传图片索引
    private String ImagePath = "";
    /**
     * Number of successful upload callbacks so far; reset to 0 before each upload round and on any
     * failure.
     */
    private int imageIndex = 0;

    String keyValueEdit = "";    // key对应的页面上修改后的value值
    private String licensePeriod = "";

    @Override
    public int setContentViewId() {
        return R.layout.activity_modify_certificate_uploading;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
        // The same permission code is also sent with the update in submit, so the save button is
        // shown only when the user holds it.
        if (CommonUtils.checkAuthority(this, "code","appEnterpriseCertificate:delete")){
            btnSure.setVisibility(View.VISIBLE);
        }else {
            btnSure.setVisibility(View.GONE);
        }
    }

    @Override
    void setOnListener() {

    }

    @Override
    public void initData() {
        tvTitle.setText("编辑企业证照");
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);// 时间选择
        progressDialog = ShowDialog(R.string.please_wait);
        // Reset on every start because foodListPath is rebuilt here and the placeholder must sit
        // at index 0.
        id = SharedPrefUtils.getString(this, "jydId", "-1");

        String str = getIntent().getStringExtra("certificateBean");
        Gson gson = new Gson();
        certificateBean = gson.fromJson(str, CertificateBean.class);

        ImgUrl bean = new ImgUrl();
        bean.setTextUrl("");
        bean.setValueUrl("");
        businessLicensePhotoRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Placeholder at index 0, added before any server images so that they follow it.
        foodListPath.add(bean);

        if (certificateBean != null){
            keyImage = certificateBean.getKeyImg();
            keyValue = certificateBean.getKeyNumber();
            // The date row is shown only for the "permitnumberno" key; submit and the click
            // handler test the same condition to decide whether licensePeriod is sent.
            if (!Util.isEmpty(keyValue) && "permitnumberno".equals(keyValue)){
                llJkz.setVisibility(View.VISIBLE);
            }else {
                llJkz.setVisibility(View.GONE);
            }
            noTitle.setText(certificateBean.getNoTitle());
            imageTitle.setText(certificateBean.getImgTitle());
            businessLicenseNumber.setText(certificateBean.getLicensen());
            businessLicenseNumber.setHint("请输入证件号码");
            if (!Util.isEmpty(certificateBean.getLicensePeriod())){
                jkzNumber.setText(certificateBean.getLicensePeriod());  // 经营许可证日期
            }

            if (certificateBean.getWorkListPath() != null){
                for (int i = 0; i < certificateBean.getWorkListPath().size(); i++) {
                    // Empty server paths are skipped, so they reach neither the adapter list nor
                    // the URL list used for ImagePath.
                    if (!Util.isEmpty(certificateBean.getWorkListPath().get(i))){
                        ImgUrl bean2 = new ImgUrl();
                        bean2.setTextUrl(certificateBean.getWorkListPath().get(i));
                        bean2.setValueUrl("");
                        foodetworkListPath.add(certificateBean.getWorkListPath().get(i));
                        foodListPath.add(bean2);
                    }
                }
            }
        }

        // The adapter is built only after both lists are filled, so it starts with the placeholder
        // followed by every non-empty server image.
        foodPhotoAdapter = new PhotoAdapter(this, 1, 1, foodListPath, foodetworkListPath, true, true);
        foodPhotoAdapter.setCallback(this);
        businessLicensePhotoRecyclerView.setAdapter(foodPhotoAdapter);

    }

    @OnClick({R.id.jkz_number, R.id.btnSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jkz_number:// 选择经营许可证日期
                // Created once and reused. Selectable dates run from a fixed lower bound up to the
                // current time, and the time part is hidden.
                if (customDatePicker == null) {
                    customDatePicker = new NCustomDatePicker(this, new NCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time1) { // 回调接口，获得选中的时间
                            // The picker returns "yyyy-MM-dd HH:mm"; splitting on the space keeps
                            // only the date part.
                            jkzNumber.setText(time1.split(" ")[0]);
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true);
                    customDatePicker.showSpecificTime(false); // 不显示时和分
                    customDatePicker.setIsLoop(false); // 不允许循环滚动
                }
                String time = jkzNumber.getText().toString();
                // With no date chosen yet, the picker opens on today's date.
                if (Util.isEmpty(time)) {
                    time = sdf.format(new Date()).split(" ")[0];
                }
                customDatePicker.show(time);// 选中时间,最后展示
                break;
            case R.id.btnSure:  // 确定
                keyValueEdit = businessLicenseNumber.getText().toString().trim();
                if (!Util.isEmpty(keyValue) && "permitnumberno".equals(keyValue)){
                    licensePeriod = jkzNumber.getText().toString().trim();
                }else {
                    licensePeriod = "";
                }

                progressDialog.show();
                // Three cases follow: new local photos are uploaded first; only server photos
                // means their URLs are joined and sent directly; only the placeholder sends an
                // empty image value.
                if (foodListPath.size() > 1) {
                    foodListPathUp.clear();
                    for (int i = 0; i < foodListPath.size(); i++) {
                        if (!Util.isEmpty(foodListPath.get(i).getValueUrl())) {
                            foodListPathUp.add(foodListPath.get(i).getValueUrl());
                        }
                    }
                    if (foodListPathUp.size() > 0) {
                        // 重新上传前清空上次的结果
                        ImagePath = "";
                        imageIndex = 0;
                        // All uploads start at once, and each result is handled in
                        // parseUploadResult in the order the callbacks arrive, not the order of
                        // this loop.
                        for (int i = 0; i < foodListPathUp.size(); i++) {
                            uploadPic(foodListPathUp.get(i), progressDialog, new DoWhenUpImgOver() {
                                @Override
                                public void toDo(final String data) {
                                    parseUploadResult(data);
                                }
                            }, false, "idPhoto");
                        }
                    } else {
                        // Joins server URLs with commas and no trailing comma: for "a" and "b" the
                        // result is "a,b".
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < foodetworkListPath.size(); i++) {
                            stringBuffer.append(foodetworkListPath.get(i));
                            if (i < foodetworkListPath.size() - 1) {
                                stringBuffer.append(",");
                            }
                        }
                        ImagePath = stringBuffer.toString();
                        submit();
                    }
                } else {
                    ImagePath = "";
                    submit();
                }
                break;
        }
    }

    //处理上传图片结果
    private void parseUploadResult(String data) {
        boolean flag = TextUtils.isEmpty(data);
        if (flag) {
            imageIndex = 0;
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
        } else {
            Gson gson = new Gson();
            //解析JSON数据
            final UploadResultBean uploadResultBean = gson.fromJson(data, UploadResultBean.class);
            String fileurl = uploadResultBean.getData();
            if (!TextUtils.isEmpty(fileurl)) {
                // Decodes URL-encoded slashes ("%2F") in the returned path.
                String fileurlone = fileurl.replace("%2F", "/");
                imageIndex++;
                if (imageIndex == foodListPathUp.size()) {
                    ImagePath += fileurlone;
                    for (int i = 0; i < foodetworkListPath.size(); i++) {
                        ImagePath += ("," + foodetworkListPath.get(i));
                    }
                    submit();
                } else {
                    ImagePath += fileurlone + ",";
                }
            } else {
                imageIndex = 0;
                Log.e(getClass().getSimpleName(), "图片上传失败！");
                progressDialog.cancel();
                Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Posts the certificate fields under the dynamic keys keyValue and keyImage; empty or null
     * edits are sent as "". On success it returns RESULT_OK with changeData=true to the caller and
     * finishes.
     */
    private void submit() {
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", "" + id);
        // licensePeriod is included only for the "permitnumberno" certificate.
        if (!Util.isEmpty(keyValue) && "permitnumberno".equals(keyValue)){
            params.put("licensePeriod", licensePeriod);
        }
        params.put(keyValue, Util.isEmpty(keyValueEdit) ? "" : keyValueEdit);
        params.put(keyImage, Util.isEmpty(ImagePath) ? "" : ImagePath);
        params.put("permissionCode", "appEnterpriseCertificate:delete");
        // Permission code and the user and organization ids from preferences accompany the update,
        // matching the check made in initView.
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(QiyeModifyCertificateActivity.this, "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(QiyeModifyCertificateActivity.this, "organizationId", ""));
        loadDataPost("https://www.app-server.example/zsagov/app/organization/updateOrganizationLicense",
                params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String dataStr, int totalPage, String message, int flags) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, "修改成功!"); // 修改成功
                Intent intent = new Intent();
                intent.putExtra("changeData", true);
                QiyeModifyCertificateActivity.this.setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailure(String dataStr, int totalPage, String message, int flags) {
                progressDialog.cancel();
                imageIndex = 1;
                ToastUtil.showToast(nowActivity, message);
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 909 and 188 are the request codes used by onCamera and onAlbum respectively.
            boolean flag = requestCode == 909
                    || requestCode == 188;
            if (flag && data != null) {
                List<LocalMedia> localMediaList = PictureSelector.obtainSelectorList(data);
                if (localMediaList != null && localMediaList.size() > 0) {
                    for (LocalMedia localMedia : localMediaList) {
                        ImgUrl imgUrl = new ImgUrl();
                        imgUrl.setTextUrl("");
                        // The compressed file is preferred when the selector produced one.
                        if (localMedia.isCompressed()) {
                            imgUrl.setValueUrl(localMedia.getCompressPath());
                        } else {
                            imgUrl.setValueUrl(localMedia.getPath());
                        }
                        // Each pick is inserted right after the placeholder, so newer photos
                        // appear first and the placeholder stays at index 0.
                        foodListPath.add(1, imgUrl);
                    }
                    foodPhotoAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onCamera() {
        PictureSelectorUtils.openCamera(this).forResultActivity(909);
    }

    @Override
    public void onAlbum() {
        PictureSelectionModel model = PictureSelectorUtils.openAlbum(this);
        // The album selector is limited to one image per pick.
        model.setMaxSelectNum(1);
        model.forResult(188);
    }
}
