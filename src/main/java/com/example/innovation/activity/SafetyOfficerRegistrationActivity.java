/*
 * Lets the user view and edit the safety officer record of the organization whose id is stored
 * under "jydId". initData fills the level choices and calls getInfo, which prefills the name,
 * phone, level and any saved photo. Photos picked from the camera or album arrive in
 * onActivityResult and go into selectedPics after its placeholder entry. On submit, onClick checks
 * the fields, uploads a newly picked photo first and lets parseUploadResult turn the reply into
 * imgPath before upInfo posts the form; a photo that is already saved has its path sent as it is.
 * The fields nameOSO, contactInf, contactDj and imgPath carry the form values between these steps.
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

import com.evdevel.base.BaseWheelAdapter;
import com.evdevel.utils.Utils;
import com.evdevel.view.ChooseWheel;
import com.evdevel.view.listener.OnChangeListener;
import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.MetaDataRows;
import com.example.innovation.bean.SelectSafe;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.common.PhotoDialogs;
import com.example.innovation.utils.PhotoUtils;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SafetyOfficerRegistrationActivity extends BaseActivity implements PhotoDialogs.PhotoCallback {

    private EditText name_of_security_officer;
    private EditText contact_information;
    private TextView btnSure;
    private TextView contact_dj;
    private RecyclerView photoRecycler;
    private LinearLayout ll_contact_dj;
    /**
     * Form values read by upInfo; getInfo seeds them from the saved record, and onClick overwrites
     * the name and phone from the inputs just before submitting.
     */
    private String nameOSO, contactInf = "", contactDj = "";
    /**
     * Wheel choices keyed by list name; initData fills only the "aqydj" key, and the level wheel
     * reads its items and titles from that list.
     */
    private final Map<String, List<MetaDataRows>> dialogData = new HashMap<>();
    /**
     * Created on the first tap of the level row and reused on later taps, so its items are bound
     * only once.
     */
    private ChooseWheel typeChoseView;
    private final ArrayList<String> imgPathList = new ArrayList<>();
    /**
     * Photo entries the adapter shows; index 0 holds the blank placeholder from initView. An entry
     * with an empty valueUrl carries a server path in textUrl, while one with a valueUrl is a
     * local file still to be uploaded.
     */
    private final ArrayList<ImgUrl> selectedPics = new ArrayList<>();
    private PhotoAdapter photoAdapter;
    private ProgressDialog progressDialog;
    private PhotoUtils photoUtils;
    private String jydId;
    /**
     * Server path of the photo to submit; it stays "" when no photo is involved, and upInfo then
     * sends "".
     */
    private String imgPath = "";
    private SelectSafe selectSafe;

    @Override
    public int setContentViewId() {
        return R.layout.activity_safety_officer_registration;
    }

    @Override
    void initView() {
        name_of_security_officer = findViewById(R.id.name_of_security_officer);
        contact_information = findViewById(R.id.contact_information);
        btnSure = findViewById(R.id.btnSure);
        contact_dj = findViewById(R.id.contact_dj);
        ll_contact_dj = findViewById(R.id.ll_contact_dj);
        photoRecycler = findViewById(R.id.photo_recycler_view);
        photoUtils = new PhotoUtils(nowActivity);
        // Blank placeholder at index 0, so onClick treats only entries from index 1 on as photos.
        ImgUrl imgUrl = new ImgUrl();
        imgUrl.setTextUrl("");
        imgUrl.setValueUrl("");
        selectedPics.add(imgUrl);
        photoRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter reads selectedPics and imgPathList directly, so every later change to them
        // is followed by notifyDataSetChanged.
        photoAdapter = new PhotoAdapter(this, 1, 0, selectedPics, imgPathList, true);
        photoAdapter.setCallback(this);
        photoRecycler.setAdapter(photoAdapter);

    }

    @Override
    void setOnListener() {
        btnSure.setOnClickListener(this);
        ll_contact_dj.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnSure:
                // Both inputs are trimmed, so input made only of spaces fails the empty checks
                // below.
                nameOSO = name_of_security_officer.getText().toString().trim();
                contactInf = contact_information.getText().toString().trim();
                if (TextUtils.isEmpty(nameOSO)) {
                    ToastUtil.showToast(SafetyOfficerRegistrationActivity.this, R.string.please_input_safety_officer_name);
                    return;
                }
                if (TextUtils.isEmpty(contactInf)) {
                    ToastUtil.showToast(SafetyOfficerRegistrationActivity.this, R.string.please_input_contact_information);
                    return;
                }

                // Photo handling runs when at least one entry follows the placeholder, and uses
                // the newest one at index 1. Otherwise the form is submitted with imgPath as it
                // currently stands, which starts as "".
                if (selectedPics.size() >= 2) {
                    // An empty valueUrl marks an entry added by getInfo, whose textUrl is already
                    // a server path, so it is submitted without an upload.
                    if (Util.isEmpty(selectedPics.get(1).getValueUrl())) {
                        imgPath = selectedPics.get(1).getTextUrl();
                        upInfo();

                    } else {

                        // A local file is uploaded first, and the form is posted only if
                        // parseUploadResult gets a path back in the reply.
                        uploadPic(selectedPics.get(1).getValueUrl(), progressDialog, new DoWhenUpImgOver() {
                            @Override
                            public void toDo(String upImgBackStr) {
                                parseUploadResult(upImgBackStr);

                            }
                        }, false, "");
                    }
                } else {
                    upInfo();
                }

                break;
            case R.id.ll_contact_dj:
                // The wheel reads dialogData, so initData must have stored the "aqydj" list before
                // the first tap.
                if (typeChoseView == null) {
                    typeChoseView = new ChooseWheel(nowActivity, new BaseWheelAdapter<MetaDataRows>(nowActivity, dialogData.get("aqydj")) {

                        @Override
                        protected CharSequence getItemText(int index) {

                            MetaDataRows rows = dialogData.get("aqydj").get(index);
                            if (rows != null)
                                return rows.getTitle();
                            return null;


                        }
                    }, new OnChangeListener<MetaDataRows>() {
                        @Override
                        public void onChange(MetaDataRows itemData) {
                            // The id, not the title, is what upInfo sends as safetyLevel.
                            contactDj = itemData.getId();
                            contact_dj.setText(itemData.getTitle());
                        }
                    });
                    typeChoseView.bindData(dialogData.get("aqydj"));
                }
                Utils.hideKeyBoard(nowActivity);
                typeChoseView.show(v);
                break;
        }
    }


    @Override
    public void initData() {
        // The organization id falls back to "-1" when nothing is stored, and both requests send
        // it.
        jydId = SharedPrefUtils.getString(this, "jydId", "-1");
        progressDialog = ShowDialog(R.string.please_wait);
        tvTitle.setText(getString(R.string.safety_officer_registration));

        // Each of the four levels uses the same string as id and title, so a stored level shown as
        // text by getInfo matches the title of a wheel item.
        List<MetaDataRows> dataList = new ArrayList<>();
        MetaDataRows dataRowsA = new MetaDataRows();
        dataRowsA.setId("A");
        dataRowsA.setTitle("A");
        MetaDataRows dataRowsB = new MetaDataRows();
        dataRowsB.setId("B");
        dataRowsB.setTitle("B");
        MetaDataRows dataRowsC = new MetaDataRows();
        dataRowsC.setId("C");
        dataRowsC.setTitle("C");
        MetaDataRows dataRowsD = new MetaDataRows();
        dataRowsD.setId("D");
        dataRowsD.setTitle("D");
        dataList.add(dataRowsA);
        dataList.add(dataRowsB);
        dataList.add(dataRowsC);
        dataList.add(dataRowsD);
        dialogData.put("aqydj", dataList);
        getInfo();
    }

    private void parseUploadResult(String result) {
        // An empty reply ends the submit here: the dialog closes, a message is shown and the form
        // is not posted.
        if (TextUtils.isEmpty(result)) {
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
        } else {
            UploadResultBean uploadResultBean = new Gson().fromJson(result, UploadResultBean.class);
            String picUrl = uploadResultBean.getData();
            if (!TextUtils.isEmpty(picUrl)) {
                // The path may come back with encoded slashes; for example "img%2F1.jpg" becomes
                // "img/1.jpg" before it is sent.
                imgPath = picUrl.replace("%2F", "/");
                upInfo();
            } else {
                Log.e(getClass().getSimpleName(), "图片上传失败！");
                progressDialog.cancel();
                Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Posts the current form values, sending "" for an empty imgPath or contactDj. On success it
     * closes the dialog, shows a message and finishes the activity; on failure it shows the server
     * message and keeps the form open for another try.
     */
    private void upInfo() {
        Map<String, String> params = new HashMap<>();

        params.put("organizationId", jydId + "");
        params.put("safetyImg", Util.isEmpty(imgPath) ? "" : imgPath);
        params.put("safetyName", nameOSO);
        params.put("safetyTel", contactInf);
        params.put("safetyLevel", Util.isEmpty(contactDj) ? "" : contactDj);
        MyStringCallback callback = new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String results, int code, String msg, int count) {
                progressDialog.cancel();
                ToastUtil.showToast(SafetyOfficerRegistrationActivity.this, R.string.upload_success);
                finish();
            }

            @Override
            public void onFailure(String results, int code, String msg, int count) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        });

        loadDataPost("https://www.host.example/zsagov/app/organization/updateOrganizationSafety", params, callback);
    }

    private void getInfo() {
        // Shows the wait dialog and loads the saved record. Both callbacks close the dialog again.
        progressDialog.show();
        Map<String, String> params = new HashMap<>();

        params.put("organizationId", jydId + "");
        MyStringCallback callback = new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String results, int code, String msg, int count) {
                progressDialog.cancel();
                Gson gson = new Gson();
                selectSafe = gson.fromJson(results, new TypeToken<SelectSafe>() {
                }.getType());
                if (selectSafe != null) {
                    // The saved values are copied into the fields as well as the views, so a
                    // submit that leaves the level unchanged resends the saved level.
                    contactDj = selectSafe.getSafetyLevel();
                    nameOSO = selectSafe.getSafetyName();
                    contactInf = selectSafe.getSafetyTel();
                    name_of_security_officer.setText(selectSafe.getSafetyName());
                    contact_dj.setText(selectSafe.getSafetyLevel());
                    contact_information.setText(selectSafe.getSafetyTel());
                    if (!TextUtils.isEmpty(selectSafe.getSafetyImg())) {
                        // A saved photo is appended with an empty valueUrl, which onClick reads as
                        // already uploaded, sending its textUrl unchanged.
                        imgPathList.clear();
                        ImgUrl imgUrl = new ImgUrl();
                        imgUrl.setTextUrl(selectSafe.getSafetyImg());
                        imgUrl.setValueUrl("");
                        selectedPics.add(imgUrl);
                        imgPathList.add(selectSafe.getSafetyImg());
                        photoAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(String results, int code, String msg, int count) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        });

        loadDataPost("https://www.host.example/zsagov/app/organization/selectOrganizationSafety", params, callback);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 909: camera, 188: album
        if (resultCode == RESULT_OK && (requestCode == 909 || requestCode == 188) && data != null) {
            // Each returned file becomes an entry with an empty textUrl, holding its compressed
            // path when there is one and its original path otherwise.
            List<LocalMedia> pathList = PictureSelector.obtainSelectorList(data);
            if (pathList != null && pathList.size() > 0) {
                for (LocalMedia media : pathList) {
                    ImgUrl img = new ImgUrl();
                    img.setTextUrl("");
                    if (media.isCompressed()) {
                        img.setValueUrl(media.getCompressPath());
                    } else
                        img.setValueUrl(media.getPath());
                    // Inserting at index 1 keeps the placeholder first and puts the newest pick
                    // where onClick looks. A photo loaded by getInfo then moves to index 2 and is
                    // not the one submitted.
                    selectedPics.add(1, img);
                }

                photoAdapter.notifyDataSetChanged();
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
        // The album allows one picture per pick, which fits onClick submitting only the entry at
        // index 1.
        pictureSelectionModel.setMaxSelectNum(1);
        pictureSelectionModel.forResult(188);
    }

}
