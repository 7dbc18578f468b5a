/*
 * Lets the user edit one enterprise certificate (its number, an optional validity date and its
 * photos) and posts the result to the server. initData turns the certificateBean JSON extra into
 * form keys, field values and a photo list. That list starts with one empty placeholder entry,
 * followed by the existing remote images. Camera or album picks come back through onActivityResult
 * and are inserted after the placeholder. On confirm, one upload starts per local image, and
 * parseUploadResult counts the responses in imageIndex while building ImagePath. It calls submit
 * once every upload has answered, and a successful submit returns result code 1 to the caller.
 */
package com.example.innovation.activity;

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
import com.example.innovation.utils.PhotoUtils;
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

/***
 *  修改证照上传
 */
public class ModifyCertificateUploadingActivity extends BaseActivity implements PhotoDialogs.PhotoCallback {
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
    private CertificateBean certificateBean;

    private SimpleDateFormat sdf;
    private PhotoUtils photoUtils;
    /**
     * Default form keys for the image list and the number. initData replaces both with the bean's
     * keys, so submit sends whatever names the caller chose. keyValue also picks the display
     * rules: permitnumberno shows the date row and idcard fills the full card number.
     */
    private String keyImage="licenseImg";
    private String keyValue = "licenseno";
    PhotoAdapter foodPhotoAdapter;// 图片适配器
    /**
     * Remote paths of images already saved on the server. They are appended after newly uploaded
     * paths when ImagePath is built.
     */
    ArrayList<String> foodetworkListPath = new ArrayList<>();// 图片网络地址
    /**
     * Backing list of the adapter. Index 0 is the placeholder with both URLs empty. Entries with a
     * non-empty valueUrl are local files still to upload, and entries with a textUrl are remote
     * images.
     */
    ArrayList<ImgUrl> foodListPath = new ArrayList<ImgUrl>();// 图片本地地址
    /**
     * Local paths collected at confirm time. Its size is the number of upload responses
     * parseUploadResult waits for before submitting.
     */
    ArrayList<String> foodListPathUp = new ArrayList<>();// 上传图片本地地址
    private ProgressDialog progressDialog;
    private String id;
    /**
     * Comma-separated image paths sent under keyImage.
     */
    private String ImagePath = "";
    /**
     * Number of successful upload responses in the current submission. Every failure path resets
     * it to 0, so a retry counts from zero.
     */
    private int imageIndex = 0;
    private NCustomDatePicker customDatePicker;//选择日期的控件
    /**
     * Launch mode; only the value 3 takes the organization id from the intent's orgId extra.
     */
    private int isFrom;

    String keyValueEdit = "";
    /**
     * Filled only when keyValue is permitnumberno, otherwise left empty.
     */
    private String licensePeriod = "";

    @Override
    void initView() {
        ButterKnife.bind(this);

        // The confirm button is visible only when the user holds the same permission code that
        // submit sends.
        if (CommonUtils.checkAuthority(this, "code", "appEnterpriseCertificate:delete")) {
            btnSure.setVisibility(View.VISIBLE);
        } else {
            btnSure.setVisibility(View.GONE);
        }
    }

    @Override
    void setOnListener() {

    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_modify_certificate_uploading;
    }

    @Override
    public void initData() {
        tvTitle.setText("编辑企业证照");
        // This pattern must match the yyyy-MM-dd HH:mm format NCustomDatePicker expects for its
        // range and the times it returns.
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        sdf.format(new Date());

        progressDialog = ShowDialog(R.string.please_wait);

        // isFrom 3 uses the passed orgId; any other value uses the stored jydId, or "-1" when none
        // is stored.
        isFrom = getIntent().getIntExtra("isFrom", -1);
        if (isFrom == 3) {
            id = getIntent().getStringExtra("orgId");
        } else {
            id = SharedPrefUtils.getString(ModifyCertificateUploadingActivity.this, "jydId", "-1");
        }

        String json = getIntent().getStringExtra("certificateBean");
        Gson gson = new Gson();
        // Gson returns null for a null string, so a missing extra leaves the bean null and the
        // default keys in place.
        certificateBean = gson.fromJson(json, CertificateBean.class);
        photoUtils = new PhotoUtils(nowActivity);

        // The placeholder entry is added before any remote image so it always sits at index 0.
        ImgUrl img = new ImgUrl();
        img.setTextUrl("");
        img.setValueUrl("");
        businessLicensePhotoRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        foodListPath.add(img);
        if (certificateBean!=null){
            keyImage = certificateBean.getKeyImg();
            keyValue = certificateBean.getKeyNumber();
            // Only the permitnumberno certificate type has a validity date, so only it shows the
            // date row.
            if (!Util.isEmpty(keyValue) && "permitnumberno".equals(keyValue)){
                llJkz.setVisibility(View.VISIBLE);
            }else {
                llJkz.setVisibility(View.GONE);
            }

            noTitle.setText(certificateBean.getNoTitle());
            imageTitle.setText(certificateBean.getImgTitle());
            // idcard certificates show the full card number instead of the licence number.
            if (!Util.isEmpty(keyValue) && "idcard".equals(keyValue)){
                businessLicenseNumber.setText(certificateBean.getIcardAll());
            }else {
                businessLicenseNumber.setText(certificateBean.getLicensen());
            }
            businessLicenseNumber.setHint("请输入证件号码");
            if (!Util.isEmpty(certificateBean.getLicensePeriod())){
                jkzNumber.setText(certificateBean.getLicensePeriod());
            }

            // 加载已有的证照图片
            if(certificateBean.getWorkListPath()!=null){
                for (int j = 0; j < certificateBean.getWorkListPath().size(); j++) {
                    // Blank paths are skipped. Each kept path goes into both lists: as a raw
                    // string for the submit payload and as a textUrl entry for display.
                    if(!Util.isEmpty(certificateBean.getWorkListPath().get(j))){
                        ImgUrl imgUrl = new ImgUrl();
                        imgUrl.setTextUrl(certificateBean.getWorkListPath().get(j));
                        imgUrl.setValueUrl("");
                        foodetworkListPath.add(certificateBean.getWorkListPath().get(j));
                        foodListPath.add(imgUrl);
                    }
                }
            }
        }

        // The adapter holds the same list objects, so later inserts into foodListPath appear after
        // notifyDataSetChanged.
        foodPhotoAdapter = new PhotoAdapter(this, 1, 1, foodListPath, foodetworkListPath, true, true);
        // The adapter reports taps through PhotoCallback, which reaches onCamera or onAlbum.
        foodPhotoAdapter.setCallback(this);
        businessLicensePhotoRecyclerView.setAdapter(foodPhotoAdapter);

    }

    @OnClick({R.id.jkz_number, R.id.btnSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jkz_number:// 时间
                // The picker is built once, on the first tap. Its range runs from 2010-01-01 00:00
                // to the time of that first tap.
                if (customDatePicker==null) {
                    customDatePicker = new NCustomDatePicker(this, new NCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            // The picker returns yyyy-MM-dd HH:mm; splitting on the space keeps
                            // only the yyyy-MM-dd part for display and submit.
                            jkzNumber.setText(time.split(" ")[0]);
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true);
                    // 初始化日期，格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
                    customDatePicker.showSpecificTime(false); // 不显示时和分
                    customDatePicker.setIsLoop(false); // 不允许循环滚动
                }
                String startTime = jkzNumber.getText().toString();
                // With no date chosen yet, the picker opens on today's date part.
                if (Util.isEmpty(startTime)){
                    String [] showStartTime = sdf.format(new Date()).split(" ");
                    startTime = showStartTime[0];
                }
                customDatePicker.show(startTime);
                break;
            case R.id.btnSure:
                keyValueEdit = businessLicenseNumber.getText().toString().trim();
                if (!Util.isEmpty(keyValue) && "permitnumberno".equals(keyValue)){
                    licensePeriod = jkzNumber.getText().toString().trim();
                }else {
                    licensePeriod = "";
                }
                progressDialog.show();
                // A size above 1 means at least one real image exists beside the placeholder.
                if (foodListPath.size() > 1) {
                    foodListPathUp.clear();
                    ImagePath = "";
                    for (int i = 0; i < foodListPath.size(); i++) {
                        // Remote entries have an empty valueUrl, so only local files are collected
                        // here.
                        if (!Util.isEmpty(foodListPath.get(i).getValueUrl())) {
                            foodListPathUp.add(foodListPath.get(i).getValueUrl());
                        }
                    }
                    if (foodListPathUp.size() > 0) {
                        for (int i = 0; i < foodListPathUp.size(); i++) {
                            // One upload starts per local file, and each response is handled by
                            // parseUploadResult. The progress dialog stays open until the last
                            // response arrives or a failure cancels it.
                            uploadPic(foodListPathUp.get(i), progressDialog, new DoWhenUpImgOver() {
                                @Override
                                public void toDo(String path) {
                                    parseUploadResult(path);
                                }
                            }, false, "idPhoto");
                        }
                    } else {
                        // No new local files: the remote paths are joined directly. For example,
                        // [r1, r2] becomes "r1,r2".
                        StringBuffer b = new StringBuffer();
                        for (int i = 0; i < foodetworkListPath.size(); i++) {
                            b.append(foodetworkListPath.get(i));
                            if (i < foodetworkListPath.size() - 1) {
                                b.append(",");
                            }
                        }
                        ImagePath = b.toString();
                        submit();
                    }
                } else {
                    // Only the placeholder is left, so submit runs without rebuilding ImagePath.
                    submit();
                }
                break;
        }
    }

    private void parseUploadResult(String path) {
        // An empty response aborts the whole submission: the counter is reset, the dialog is
        // closed and a retry message is shown.
        if (TextUtils.isEmpty(path)) {
            imageIndex = 0;
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
        } else {
            Gson gson = new Gson();
            UploadResultBean resultBean = gson.fromJson(path, UploadResultBean.class);
            String matterImage = resultBean.getData();
            if (!TextUtils.isEmpty(matterImage)) {
                // The returned path may carry URL-encoded slashes, which are decoded back to "/".
                String result = matterImage.replace("%2F", "/");
                imageIndex = imageIndex + 1;
                // Paths are joined in arrival order. Example: uploads answering p1 then p2, with
                // one remote r1, give "p1," after the first and "p1,p2,r1" after the last, which
                // then triggers submit.
                if (imageIndex == foodListPathUp.size()) {
                    ImagePath = ImagePath + result;
                    for (int i = 0; i < foodetworkListPath.size(); i++) {
                        ImagePath = ImagePath + "," + foodetworkListPath.get(i);
                    }
                    submit();
                } else {
                    ImagePath = ImagePath + result + ",";
                }
            } else {
                // A response with no data path counts as a failed upload, so the counter is reset
                // and the dialog closed.
                imageIndex = 0;
                Log.e(getClass().getSimpleName(), "图片上传失败！");
                progressDialog.cancel();
                Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void submit() {
        Map<String, String> param = new HashMap<String, String>();
        param.put("organizationId",id+"");
        // The validity date is sent only for permitnumberno, so other certificate types never
        // overwrite it.
        if (!Util.isEmpty(keyValue) && "permitnumberno".equals(keyValue)){
            param.put("licensePeriod", licensePeriod);
        }
        // Both field names come from the bean. Empty values are sent as "" rather than left out.
        param.put(keyValue,Util.isEmpty(keyValueEdit)?"":keyValueEdit);
        param.put(keyImage,Util.isEmpty(ImagePath)?"":ImagePath);
        param.put("permissionCode","appEnterpriseCertificate:delete");
        // Stored user id, or "-1" when none is stored; it is sent together with the permission
        // code and organization for the server's permission check.
        param.put("permissionUserId",String.valueOf(SharedPrefUtils.getString(ModifyCertificateUploadingActivity.this,"id","-1")));
        param.put("permissionOrgId",SharedPrefUtils.getString(ModifyCertificateUploadingActivity.this,"organizationId",""));
        loadDataPost("https://app.example/gov/app/organization/updateOrganizationLicense", param, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String json, int code, String data, int count) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity,"修改成功!");
                Intent intent =new Intent();
                intent.putExtra("changeData",true);
                // Result code 1 with changeData=true tells the launching screen that the
                // certificate changed.
                setResult(1,intent);
                finish();
            }

            @Override
            public void onFailure(String json, int code, String msg, int count) {
                progressDialog.cancel();
                // Resets the upload counter so a retry after a server failure starts counting
                // again.
                imageIndex = 0;
                ToastUtil.showToast(nowActivity, msg);
            }
        }));

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 909 is the camera request and 188 the album request; both return their picks
                // through PictureSelector.
                case 909:
                case 188:
                    if (data != null) {
                        List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                        if (selectList != null && selectList.size() > 0) {
                            for (LocalMedia media : selectList) {
                                ImgUrl img = new ImgUrl();
                                img.setTextUrl("");
                                // The compressed file is preferred when the selector produced one.
                                if (media.isCompressed()) {
                                    img.setValueUrl(media.getCompressPath());
                                } else {
                                    img.setValueUrl(media.getPath());
                                }
                                // Inserting at index 1 keeps the placeholder first. With several
                                // picks, each lands at index 1, so they end up in reverse order.
                                foodListPath.add(1,img);
                            }
                            foodPhotoAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onCamera() {
        PictureSelectorUtils.openCamera(this).forResultActivity(909);
    }

    @Override
    public void onAlbum() {
        PictureSelectionModel pictureSelectionModel = PictureSelectorUtils.openAlbum(this);
        // The album allows only one image per pick.
        pictureSelectionModel.setMaxSelectNum(1);
        pictureSelectionModel.forResult(188);
    }

}
