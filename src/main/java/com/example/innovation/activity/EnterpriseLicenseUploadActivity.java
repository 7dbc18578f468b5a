/*
 * Lets a user edit an organization's three license records (business license, food business permit
 * and legal representative ID), each a number plus photos. It loads the current values from the
 * server, then saves the records one at a time. initData builds three horizontal photo lists, each
 * starting with a blank placeholder, and getInfo appends the server's photos after it;
 * onActivityResult inserts newly picked photos at index 1 of the list that indexChose selects.
 * Pressing confirm validates the input, then starts a chain: for each record, a new photo is
 * uploaded through uploadPic and parseUploadResult, or the existing network URL is reused, then
 * UpLoadData posts the record. Each successful post messages handler, which advances num to the
 * next record. num, isUploadSuccess and IDImagePath are shared by these asynchronous callbacks and
 * are reset on every submit.
 */
package com.example.innovation.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.bean.YydGetbyidData;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.common.PhotoDialogs;
import com.example.innovation.utils.ImageCompressUtil;
import com.example.innovation.utils.PhotoUtils;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.UploadUtils;
import com.example.innovation.utils.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

public class EnterpriseLicenseUploadActivity extends BaseActivity {

    private EditText business_license_number, food_license_number, legal_person_identification_number;
    private RecyclerView business_license_photo_recycler_view, food_license_photo_recycler_view, Legal_person_identification_photo_recycler_view;
    private TextView btnSure;
    private ProgressDialog progressDialog;
    private String id;
    PhotoUtils photoUtils;
    /**
     * Each section keeps a String list of server photo URLs and an ImgUrl list that backs its
     * adapter. In an ImgUrl, textUrl holds a server URL and valueUrl holds a local file path.
     * Index 0 of every ImgUrl list is the blank entry added in initData, so real photos start at
     * index 1.
     */
    ArrayList<String> businessLicensEnetworkListPath = new ArrayList<>();
    ArrayList<ImgUrl> businessLicenseListPath = new ArrayList<>();
    PhotoAdapter businessLicensePhotoAdapter;
    ArrayList<String> foodetworkListPath = new ArrayList<>();
    ArrayList<ImgUrl> foodListPath = new ArrayList<>();
    PhotoAdapter foodPhotoAdapter;
    ArrayList<String> LegalnetworkListPath = new ArrayList<>();
    ArrayList<ImgUrl> LegalListPath = new ArrayList<>();
    PhotoAdapter LegalPhotoAdapter;

    private String BLnumber, FLnumber, LPInumber;
    /**
     * Set through setIndexChose and read only by onActivityResult to pick the target list. -1
     * matches no case, so any result that arrives in that state is dropped.
     */
    private int indexChose = -1; //0营业执照，1食品经营许可证，2法定代表人身份证
    /**
     * Incremented by handler after each successful UpLoadData. 1 starts the permit record, 2
     * starts the ID record and 3 closes the screen.
     */
    private int num = 0;//计算上传成功的图片数量
    /**
     * Cleared by any upload or save failure. While it is false, handler resets num instead of
     * moving to the next step.
     */
    private boolean isUploadSuccess = true;
    /**
     * Collects the server URLs of the ID photos, each followed by a comma (for example
     * "a.png,b.png,"), until it holds one URL per ID photo in LegalListPath.
     */
    private String IDImagePath = "";
    @Override
    public int setContentViewId() {
        return R.layout.activity_enterprise_license_upload;
    }

    @Override
    void initView() {
        tvTitle.setText(getString(R.string.enterprise_information_editor));
        photoUtils = new PhotoUtils(this);
        business_license_number = findViewById(R.id.business_license_number);
        food_license_number = findViewById(R.id.food_license_number);
        legal_person_identification_number = findViewById(R.id.legal_person_identification_number);
        business_license_photo_recycler_view = findViewById(R.id.business_license_photo_recycler_view);
        food_license_photo_recycler_view = findViewById(R.id.food_license_photo_recycler_view);
        Legal_person_identification_photo_recycler_view = findViewById(R.id.Legal_person_identification_photo_recycler_view);
        btnSure = findViewById(R.id.btnSure);
    }

    @Override
    public void initData() {
        // "-1" is the fallback that UpLoadData checks before it will post anything.
        id = SharedPrefUtils.getString(this, "jydId", "-1");
        // This one blank ImgUrl instance becomes index 0 of all three lists.
        ImgUrl imgUrl = new ImgUrl();
        imgUrl.setTextUrl("");
        imgUrl.setValueUrl("");
        business_license_photo_recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        businessLicenseListPath.add(imgUrl);
        businessLicensePhotoAdapter = new PhotoAdapter(this, 1, 0, businessLicenseListPath, businessLicensEnetworkListPath, true);//0营业执照，1食品经营许可证，2法定代表人身份证
        businessLicensePhotoAdapter.setCallback(new PhotoDialogs.PhotoCallback() {
            @Override
            public void onCamera() {
                // Camera results return with request code 909 and album results with 188.
                // onActivityResult handles both codes the same way and chooses the list by
                // indexChose, not by the code.
                PictureSelectorUtils.openCamera(EnterpriseLicenseUploadActivity.this).forResultActivity(909);
            }

            @Override
            public void onAlbum() {

                PictureSelectionModel pictureSelectionModel = PictureSelectorUtils.openAlbum(EnterpriseLicenseUploadActivity.this);
                // The business license takes a single photo per pick.
                pictureSelectionModel.setMaxSelectNum(1);
                pictureSelectionModel.forResult(188);
            }
        });
        business_license_photo_recycler_view.setAdapter(businessLicensePhotoAdapter);

        food_license_photo_recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        foodListPath.add(imgUrl);
        foodPhotoAdapter = new PhotoAdapter(this, 1, 1, foodListPath, foodetworkListPath, true);//0营业执照，1食品经营许可证，2法定代表人身份证
        foodPhotoAdapter.setCallback(new PhotoDialogs.PhotoCallback() {
            @Override
            public void onCamera() {
                PictureSelectorUtils.openCamera(EnterpriseLicenseUploadActivity.this).forResultActivity(909);
            }

            @Override
            public void onAlbum() {
                PictureSelectionModel pictureSelectionModel = PictureSelectorUtils.openAlbum(EnterpriseLicenseUploadActivity.this);
                pictureSelectionModel.setMaxSelectNum(1);
                pictureSelectionModel.forResult(188);
            }
        });
        food_license_photo_recycler_view.setAdapter(foodPhotoAdapter);

        Legal_person_identification_photo_recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        LegalListPath.add(imgUrl);
        LegalPhotoAdapter = new PhotoAdapter(this, 2, 2, LegalListPath, LegalnetworkListPath, true);//0营业执照，1食品经营许可证，2法定代表人身份证
        LegalPhotoAdapter.setCallback(new PhotoDialogs.PhotoCallback() {
            @Override
            public void onCamera() {
                PictureSelectorUtils.openCamera(EnterpriseLicenseUploadActivity.this).forResultActivity(909);
            }

            @Override
            public void onAlbum() {
                PictureSelectionModel pictureSelectionModel = PictureSelectorUtils.openAlbum(EnterpriseLicenseUploadActivity.this);
                // Subtracts one adapter item as the placeholder and allows at most two ID photos.
                // With one photo shown, the limit is 2 - (2 - 1) = 1; with none shown, it is 2.
                pictureSelectionModel.setMaxSelectNum(2 - (LegalPhotoAdapter.getItemCount() - 1));
                pictureSelectionModel.forResult(188);
            }
        });
        Legal_person_identification_photo_recycler_view.setAdapter(LegalPhotoAdapter);
        // Runs after all three adapters exist, because its callback appends to their lists and
        // notifies them.
        getInfo();
    }

    @Override
    void setOnListener() {
        btnSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnSure://确定
                // Created once and reused on later submits; the upload and save callbacks cancel
                // it.
                if (progressDialog == null) {
                    progressDialog = ShowDialog(R.string.uploding);
                }
                BLnumber = business_license_number.getText().toString().trim();//营业执照号
                FLnumber = food_license_number.getText().toString().trim();//食品经营许可证号
                LPInumber = legal_person_identification_number.getText().toString().trim();//法定代表人身份证号
                if (TextUtils.isEmpty(BLnumber)) {
                    ToastUtil.showToast(EnterpriseLicenseUploadActivity.this, R.string.BLnumber_null);
                    return;
                }
                // A size of 1 means only the placeholder is present. The ID number and ID photos
                // are not required here; an empty ID number is handled in handler case 2.
                if (businessLicenseListPath.size() == 1) {
                    ToastUtil.showToast(EnterpriseLicenseUploadActivity.this, R.string.BLnumber_img_null);
                    return;
                }
                if (TextUtils.isEmpty(FLnumber)) {
                    ToastUtil.showToast(EnterpriseLicenseUploadActivity.this, R.string.FLnumber_null);
                    return;
                }
                if (foodListPath.size() == 1) {
                    ToastUtil.showToast(EnterpriseLicenseUploadActivity.this, R.string.FLnumber_img_null);
                    return;
                }
                // 重新提交时清除上一次失败留下的状态
                isUploadSuccess = true;
                // Clears the counters left by an earlier failed attempt so the chain starts again
                // from the business license.
                num = 0;
                IDImagePath = "";
                progressDialog.show();
                // Index 1 holds the newest entry, because picks are inserted at 1 while getInfo
                // appends after it. A freshly picked photo therefore takes priority over the photo
                // loaded from the server.
                String businesspicPath = businessLicenseListPath.get(1).getValueUrl();//获取第一张营业执照图片的本地路径
                // An empty valueUrl marks an entry loaded from the server, so its URL is saved
                // again without uploading anything.
                if (TextUtils.isEmpty(businesspicPath)) {//没有新照片就获取旧的网络链接地址
                    String networkUrl = businessLicenseListPath.get(1).getTextUrl();
                    UpLoadData(0, networkUrl);
                } else {
                    uploadPic(businesspicPath, 0);//0营业执照，1食品经营许可证，2法定代表人身份证
                }
                break;
        }
    }

    /**
     * 获取营业执照信息
     */
    private void getInfo() {
        Log.i(getClass().getSimpleName(), "id = " + id);
        // A local dialog that shadows the field, so the submit dialog stays separate from this
        // loading dialog.
        ProgressDialog progressDialog = ShowDialog(R.string.please_wait);
        progressDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("organizationId", "" + id);

        loadDataPost("https://www.foodgov.example/zsagov/app/organization/selectOrganizationLicense", params, new MyStringCallback(nowActivity,
                new DealCallBacks() {

                    @Override
                    public void onSuccess(String res, int type, String message, int code) {
                        progressDialog.cancel();
                        Gson gson = new Gson();
                        // A null parse result leaves the lists and text fields as they are.
                        YydGetbyidData yydGetbyidData = gson.fromJson(res, new TypeToken<YydGetbyidData>() {
                        }.getType());
                        if (yydGetbyidData != null) {
                            if (!TextUtils.isEmpty(yydGetbyidData.getLicenseImg())) {
                                ImgUrl imgUrl = new ImgUrl();
                                imgUrl.setTextUrl(yydGetbyidData.getLicenseImg());
                                imgUrl.setValueUrl("");
                                businessLicensEnetworkListPath.add(yydGetbyidData.getLicenseImg());
                                businessLicenseListPath.add(imgUrl);
                                businessLicensePhotoAdapter.notifyDataSetChanged();
                            }


                            if (!TextUtils.isEmpty(yydGetbyidData.getPermitnumberImg())) {
                                ImgUrl imgUrl = new ImgUrl();
                                imgUrl.setTextUrl(yydGetbyidData.getPermitnumberImg());
                                imgUrl.setValueUrl("");
                                foodetworkListPath.add(yydGetbyidData.getPermitnumberImg());
                                foodListPath.add(imgUrl);
                                foodPhotoAdapter.notifyDataSetChanged();

                            }
                            if (!TextUtils.isEmpty(yydGetbyidData.getIdcardImg())) {
                                // The server stores the ID photos as one comma-joined string.
                                // Empty pieces, such as the one after a trailing comma, are
                                // skipped.
                                String[] strings = yydGetbyidData.getIdcardImg().split(",");
                                for (int i = 0; i < strings.length; i++) {
                                    if (Util.isEmpty(strings[i])) {

                                    } else {
                                        ImgUrl imgUrl = new ImgUrl();
                                        imgUrl.setTextUrl(strings[i]);
                                        imgUrl.setValueUrl("");
                                        LegalnetworkListPath.add(strings[i]);
                                        LegalListPath.add(imgUrl);
                                    }
                                }
                                LegalPhotoAdapter.notifyDataSetChanged();
                            }

                            business_license_number.setText(yydGetbyidData.getLicenseno());
                            food_license_number.setText(yydGetbyidData.getPermitnumberno());
                            legal_person_identification_number.setText(yydGetbyidData.getIdcard());
                        }
                    }

                    @Override
                    public void onFailure(String res, int type, String message, int code) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, message);
                    }
                }
        ));
    }

    /**
     * 将选择的图片上传到自己服务器
     *
     * @param picturePath 图片路径
     */
    private void uploadPic(String picturePath, int uploadPicType) { //0营业执照，1食品经营许可证，2法定代表人身份证
        // Compresses with the 480 and 800 arguments. A null result ends the submit here: the
        // dialog closes, and no later step runs because only a successful UpLoadData moves the
        // chain on.
        File file = ImageCompressUtil.compressImage(picturePath, 480, 800);
        if (file == null) {
            progressDialog.cancel();
            Toast.makeText(this, "图片压缩失败，未找到SD卡！", Toast.LENGTH_SHORT).show();
            return;
        }

        //生成新的时间戳，秘钥用
        String timestamp = UploadUtils.getTimeStamp(new Date());
        // The token is derived from this same timestamp, so the two are sent together as a pair.
        String token = UploadUtils.getToken(timestamp);
        String picOldName = file.getName();

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA);
        // Produces a name such as IMG_yyyyMMdd_HHmmssSSS.png, always with a .png extension
        // whatever the source format.
        String picNewName = "IMG_" + dateFormat.format(new Date()) + ".png";
        Log.i(getClass().getSimpleName(), "picNewName = " + picNewName);

        OkHttpUtils.post()
                .addFile("file", picNewName, file)
                .url(HttpUrl.UPLOAD_FILE)
                .addParams("timestamp", timestamp)
                .addParams("token", token)
                .addParams("isMark", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        Toast.makeText(EnterpriseLicenseUploadActivity.this, "网络连接错误！", Toast.LENGTH_SHORT).show();
                        progressDialog.cancel();
                        num = 0;
                        isUploadSuccess = false;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(EnterpriseLicenseUploadActivity.this.getClass().getSimpleName(), "上传返回结果：response = " + response);
                        parseUploadResult(response, uploadPicType);
                    }
                });
    }


    /**
     * 解析所上传图片的网络地址
     *
     * @param response          服务器返回结果
     * @param uploadPicType     //0营业执照，1食品经营许可证，2法定代表人身份证
     */
    private void parseUploadResult(String response, int uploadPicType) {
        // An empty response only closes the dialog and shows a message; num and isUploadSuccess
        // are left unchanged.
        if (TextUtils.isEmpty(response)) {
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();

        } else {
            Gson gson = new Gson();
            UploadResultBean uploadResultBean = gson.fromJson(response, UploadResultBean.class);
            // The server's data field carries the stored path of the uploaded file.
            String picturePath = uploadResultBean.getData();

            if (!TextUtils.isEmpty(picturePath)) {
                // Decodes encoded slashes, turning "a%2Fb.png" into "a/b.png".
                picturePath = picturePath.replace("%2F", "/");
                // Each ID photo is uploaded separately, and every response appends its path to
                // IDImagePath. The record is saved only when the count of non-empty entries equals
                // the number of ID photos. Example: with one network photo and one local photo,
                // handler adds the network URL first (1 entry, no save). When the local upload
                // returns there are 2 entries, which equals 3 - 1, so "net,new," is saved.
                if(uploadPicType==2){
                    IDImagePath = IDImagePath + picturePath + ",";
                    String[] strings = IDImagePath.split(",");
                    List list = new ArrayList();
                    for (int i = 0; i < strings.length; i++) {
                        if (Util.isEmpty(strings[i])) {

                        } else {
                            list.add(strings[i]);
                        }
                    }
                    if (list.size() == LegalListPath.size() - 1) {
                        UpLoadData(uploadPicType, IDImagePath);
                    }
                }else {
                    UpLoadData(uploadPicType, picturePath);
                }

            } else {
                Log.e(getClass().getSimpleName(), "图片上传失败！");
                progressDialog.cancel();
                num = 0;
                isUploadSuccess = false;
                Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Each message with what == 1 means UpLoadData has saved one record, and this handler starts
     * the next step.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (isUploadSuccess) {
                        num = num + 1;
                        switch (num) {
                            case 1:
                                // Same rule as the first step: use the photo at index 1, and
                                // upload it only if it is a local file.
                                String imgpath = foodListPath.get(1).getValueUrl();
                                if (TextUtils.isEmpty(imgpath)) {
                                    String networkUrl = foodListPath.get(1).getTextUrl();
                                    UpLoadData(1, networkUrl);
                                } else {
                                    uploadPic(imgpath, 1);
                                }

                                break;
                            case 2:
                                // Without an ID number, the ID record is saved with an empty image
                                // and the photos are ignored.
                                if (TextUtils.isEmpty(LPInumber)) {
                                    UpLoadData(2, "");
                                } else {
                                    if (LegalListPath.size() > 1) {
                                        // Network URLs are appended to IDImagePath right away.
                                        // Local paths are uploaded, and parseUploadResult appends
                                        // their paths when each upload returns. Whichever addition
                                        // completes the count triggers the save.
                                        for(int i=1;i<LegalListPath.size();i++){
                                            String networkUrl = LegalListPath.get(i).getTextUrl();
                                            if (!TextUtils.isEmpty(networkUrl)) {
                                                IDImagePath = IDImagePath + networkUrl + ",";
                                                String[] strings = IDImagePath.split(",");
                                                List list = new ArrayList();
                                                for (int k = 0; k < strings.length; k++) {
                                                    if (Util.isEmpty(strings[k])) {

                                                    } else {
                                                        list.add(strings[k]);
                                                    }
                                                }
                                                if (list.size() == LegalListPath.size() - 1) {
                                                    UpLoadData(2, IDImagePath);
                                                }
                                            }
                                            if (!Util.isEmpty(LegalListPath.get(i).getValueUrl())) {
                                                String imgpath2 = LegalListPath.get(i).getValueUrl();
                                                uploadPic(imgpath2, 2);
                                            }
                                        }

                                    } else {
                                        // No ID photos exist, so only the number is saved, with an
                                        // empty image.
                                        UpLoadData(2, "");//0营业执照，1食品经营许可证，2法定代表人身份证
                                    }
                                }

                                break;

                            case 3:
                                // A third success means all three records are saved, so the screen
                                // closes.
                                progressDialog.cancel();
                                EnterpriseLicenseUploadActivity.this.finish();
                                ToastUtil.showToast(EnterpriseLicenseUploadActivity.this, R.string.upload_success);
                                break;
                        }
                    } else {
                        num = 0;
                    }
                    break;
            }
        }
    };

    /**
     * Maps the section code to the server's number and image parameter names, then posts them with
     * organizationId. Only a successful post sends the message that moves the chain forward.
     */
    private void UpLoadData(int uploadPicType, String image) {//0营业执照，1食品经营许可证，2法定代表人身份证

        String idcard = "";
        String responseurl = "";
        String image_add = "";
        // The chain stops here without posting when initData found no stored id.
        if ("-1".equals(id)) {
            ToastUtil.showToast(EnterpriseLicenseUploadActivity.this, R.string.jydId_null);
            return;
        }
        switch (uploadPicType) {
            case 0://营业执照
                idcard = "licenseno";
                responseurl = BLnumber;
                image_add = "licenseImg";
                break;
            case 1://食品经营
                idcard = "permitnumberno";
                responseurl = FLnumber;
                image_add = "permitnumberImg";
                break;
            case 2://身份证
                idcard = "idcard";
                responseurl = LPInumber;
                image_add = "idcardImg";
                break;
        }
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", "" + id);
        params.put(idcard, responseurl);
        params.put(image_add, image);

        loadDataPost("https://www.foodgov.example/zsagov/app/organization/updateOrganizationLicense", params, new MyStringCallback(nowActivity, new DealCallBacks() {

            @Override
            public void onSuccess(String res, int type, String message, int code) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onFailure(String result, int type, String message, int code) {
                // A failed save clears the chain state and closes the screen.
                num = 0;
                isUploadSuccess = false;

                ToastUtil.showToast(nowActivity, message);
                EnterpriseLicenseUploadActivity.this.finish();
            }
        }));
    }

    /**
     * Must be called before the picker returns, since onActivityResult reads this value to choose
     * which list receives the photos.
     */
    public void setIndexChose(int indexChose) {
        this.indexChose = indexChose;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick resets indexChose to -1, so a later result is not attached to
        // a stale section.
        if (resultCode == RESULT_OK) {
            if ((requestCode == 909 || requestCode == 188) && data != null) {//拍照或选择相册之后返回
                List<LocalMedia> mSelectList = PictureSelector.obtainSelectorList(data);
                if (mSelectList != null && mSelectList.size() > 0) {
                    // Each pick is inserted at index 1, so when several photos are chosen the last
                    // one ends up first. A compressed path is used when the picker produced one.
                    for (LocalMedia type : mSelectList) {
                        ImgUrl imgUrl = new ImgUrl();
                        imgUrl.setTextUrl("");
                        if (type.isCompressed()) {
                            imgUrl.setValueUrl(type.getCompressPath());
                        } else {
                            imgUrl.setValueUrl(type.getPath());
                        }
                        switch (indexChose) {
                            case 0://营业执照
                                businessLicenseListPath.add(1, imgUrl);
                                businessLicensePhotoAdapter.notifyDataSetChanged();
                                break;
                            case 1://食品经营
                                foodListPath.add(1, imgUrl);
                                foodPhotoAdapter.notifyDataSetChanged();
                                break;
                            case 2://身份证
                                LegalListPath.add(1, imgUrl);
                                LegalPhotoAdapter.notifyDataSetChanged();
                                break;
                        }
                    }
                }
            }

        } else {
            indexChose = -1;
        }
    }
}
