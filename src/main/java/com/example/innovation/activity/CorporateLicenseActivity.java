/*
 * Collects a company's ID card number and two license numbers, each with an optional photo, and
 * saves them to the server. Tapping a photo slot sets `type` and opens PhotoDialogs; the picked
 * image comes back through onActivityResult, which stores its local path in imgSfz, imgXkz or
 * imgXs. On submit, the picked paths are queued in picBenDi and uploaded one at a time:
 * parseUploadResult appends each server path to picHttp and signals the handler, which uploads the
 * next path or calls submitDate after the last. submitDate works out which form field each picHttp
 * entry belongs to, so picHttp must stay in the same order as picBenDi. When an orgId extra is
 * present, getDetail first fills the form from the stored record.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.ManageDetailBean;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.common.PhotoDialogs;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CorporateLicenseActivity extends BaseActivity implements PhotoDialogs.PhotoCallback {

    /**
     * Holds the activity itself, so each PhotoDialogs reports the camera or album choice back to
     * onCamera or onAlbum.
     */
    private PhotoDialogs.PhotoCallback mCallback;
    private ImageView imgAddSfz;
    private EditText etSfz;
    private ImageView imgAddXkz;
    private EditText etXkz;
    private ImageView imgAddXs;
    private EditText etXsXkz;

    private TextView btnSure;

    /**
     * Slot for the next picked image: 1 is the ID card, 2 the first license, 3 the second license.
     * At -1, before any slot is tapped, onActivityResult ignores the image.
     */
    private int type = -1;

    private AlertDialog mDialog;
    private ProgressDialog progressDialog;

    /**
     * Local paths of newly picked images. Null means no new image for that slot, and back(), the
     * submit paths and submitDate all rely on that.
     */
    private String imgSfz;
    private String imgXkz;
    private String imgXs;
    //回显；
    private String reImgSfz;
    /**
     * These three hold the server-relative paths loaded by getDetail. When all three are set and
     * no new image was picked, saving can skip uploading.
     */
    private String reImgXkz;
    private String reImgSsXkz;

    /**
     * Read from the "orgId" extra in initData. When it is non-null, an existing record is being
     * edited, and submitDate sends it in place of organizationId.
     */
    private String orgId;
    private String organizationId;
    /**
     * Set only by the save button of the leave prompt. A successful save then finishes without
     * opening the next screen.
     */
    private boolean isBack;

    /**
     * picHttp holds server paths in upload order, and picBenDi holds the local paths waiting to
     * upload. Both are rebuilt on each save that uploads.
     */
    private final List<String> picHttp = new ArrayList<>();//上传完成返回的
    private final List<String> picBenDi = new ArrayList<>();//本地的
    /**
     * Index into picBenDi of the upload in progress. It is reset to 0 before each run.
     */
    private int mCurrentIndex = 0;

    /**
     * Message 1 means the upload at mCurrentIndex succeeded. For example, with two queued paths,
     * the first success moves the index to 1 and uploads picBenDi[1]. The second success moves it
     * to 2, which is not below the size 2, so submitDate runs.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                mCurrentIndex++;
                if (mCurrentIndex >= picBenDi.size()){
                    submitDate();
                }else {
                    uploadPic(picBenDi.get(mCurrentIndex), progressDialog, new DoWhenUpImgOver() {
                        @Override
                        public void toDo(String result) {
                            parseUploadResult(result);
                        }
                    },false,"suCheck");
                }
            }
        }

    };
    /**
     * Bound through ButterKnife by the generated binding class. Each button is made visible once
     * its slot has a picked image.
     */
    @BindView(R.id.delete_sfz)
    ImageButton deleteSfz;
    @BindView(R.id.delete_xkz)
    ImageButton deleteXkz;
    @BindView(R.id.delete_xs)
    ImageButton deleteXs;

    @Override
    void initView() {
        // Binds the annotated delete buttons before any listener refers to them.
        ButterKnife.bind(this);
        tvTitle.setText("企业证照");
        progressDialog = ShowDialog(R.string.please_wait);
        mCallback = this;
        etSfz = findViewById(R.id.et_sfz);
        imgAddSfz = findViewById(R.id.img_add_sfz);
        etXkz = findViewById(R.id.et_xkz);
        imgAddXkz = findViewById(R.id.img_add_xkz);
        etXsXkz = findViewById(R.id.et_xs_xkz);
        imgAddXs = findViewById(R.id.img_add_xs);
        organizationId = getIntent().getStringExtra("organizationId");
        btnSure = findViewById(R.id.btnSure);
        // Routes the toolbar back button through back(), so unsaved input triggers the same prompt
        // as the hardware key.
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
    }

    /**
     * Only newly picked images count as a change, not server images. An edit opened with filled
     * text fields therefore always counts as changed.
     */
    private void back() {
        // 有任何输入或已选图片时提示，否则直接退出
        boolean isChange = false;
        if (!TextUtils.isEmpty(etSfz.getText().toString().trim())) {
           isChange = true;
        }
        if (!TextUtils.isEmpty(etXkz.getText().toString().trim())){
            isChange = true;
        }
        if (!TextUtils.isEmpty(etXsXkz.getText().toString().trim())){
            isChange = true;
        }
        if (imgSfz != null){
            isChange = true;
        }
        if (imgXkz != null){
            isChange = true;
        }
        if (imgXs != null){
            isChange = true;
        }
        if (isChange){
            showNextDialog();
        }else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super stops the system from closing the screen itself,
        // so back() alone decides whether to prompt or finish.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            back();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData() {
        imgAddSfz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The slot is recorded before the dialog opens, because the result arrives later
                // in onActivityResult with no other hint of which slot it is for.
                type = 1;
                PhotoDialogs photoDialogs = new PhotoDialogs(mCallback);
                photoDialogs.showDialog(CorporateLicenseActivity.this);
            }
        });
        imgAddXkz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 2;
                PhotoDialogs photoDialogs = new PhotoDialogs(mCallback);
                photoDialogs.showDialog(CorporateLicenseActivity.this);
            }
        });
        imgAddXs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 3;
                PhotoDialogs photoDialogs = new PhotoDialogs(mCallback);
                photoDialogs.showDialog(CorporateLicenseActivity.this);
            }
        });
        btnSure.setText("下一步");

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Shown before either branch. It is cancelled in submitDate's callbacks or on a
                // failed upload in parseUploadResult.
                progressDialog.show();
                //如果是回显的编辑
                if (orgId != null && reImgXkz != null && reImgSfz != null && reImgSsXkz != null
                        && imgSfz == null && imgXkz == null && imgXs == null){
                    submitDate();
                    return;
                }
                // Clearing both lists lets a retry after a failed upload start from the beginning.
                // It also drops the server paths loaded by getDetail, so only freshly uploaded
                // images are sent.
                picBenDi.clear();
                picHttp.clear();

                // Queued in ID, production, sell order, which is the order submitDate assumes when
                // it maps picHttp entries to fields.
                if (imgSfz != null) {
                    picBenDi.add(imgSfz);
                }
                if (imgXkz != null) {
                    picBenDi.add(imgXkz);
                }
                if (imgXs != null) {
                    picBenDi.add(imgXs);
                }
                //开始上传
                mCurrentIndex = 0;
                // With no picked image, submitDate is called at once, and picHttp is empty, so
                // only text fields are sent.
                if (picBenDi.size() > 0)
                    uploadPic(picBenDi.get(mCurrentIndex), progressDialog, new DoWhenUpImgOver() {
                        @Override
                        public void toDo(String result) {
                            parseUploadResult(result);
                        }
                    },false,"suCheck");
                else
                    submitDate();
            }
        });
        orgId = getIntent().getStringExtra("orgId");
        if (orgId != null){
            // Loads the stored record so the form and remote images can be filled before the user
            // edits.
            getDetail();
        }
        deleteSfz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears only the local pick and restores the placeholder. A server image loaded
                // by getDetail stays in the re* fields.
                imgSfz = null;
                imgAddSfz.setImageDrawable(getResources().getDrawable(R.mipmap.messages_btn_add));
                deleteSfz.setVisibility(View.GONE);
            }
        });
        deleteXkz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgXkz = null;
                imgAddXkz.setImageDrawable(getResources().getDrawable(R.mipmap.messages_btn_add));
                deleteXkz.setVisibility(View.GONE);
            }
        });
        deleteXs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgXs = null;
                imgAddXs.setImageDrawable(getResources().getDrawable(R.mipmap.messages_btn_add));
                deleteXs.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Posts orgId and parses the reply into ManageDetailBean. Each non-blank image path is
     * appended to picHttp in ID, production, sell order, so a record with only the two license
     * images yields two entries.
     */
    private void getDetail() {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", orgId);
        loadDataPost("https://www.api-host.example/portal/app/sysOrganizationDsfxg/getDetailById", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int pages, String message, int nextPage) {
                Gson gson = new Gson();
                Type type = new TypeToken<ManageDetailBean>() {
                }.getType();
                ManageDetailBean detailBean = gson.fromJson(result, type);
                if (detailBean.getIdcard() != null) {
                    // The null check is on getIdcard, but the value shown is getIdcardAll.
                    etSfz.setText(detailBean.getIdcardAll());
                }
                //联系人身份证图片
                if (detailBean.getIdcardImg() != null && !TextUtils.isEmpty(detailBean.getIdcardImg())) {
                    reImgSfz = detailBean.getIdcardImg();
                    picHttp.add(detailBean.getIdcardImg());
                    // Server image paths are relative, so each one is loaded by prefixing a fixed
                    // image host.
                    Glide.with(nowActivity).load("http://203.0.113.10:85" + reImgSfz).into(imgAddSfz);
                }
                //第一个证件
                if (detailBean.getProductionLicence() != null) {
                    etXkz.setText(detailBean.getProductionLicence());
                }
                //第一个证件图片
                if (detailBean.getProductionLicenceImg() != null && !TextUtils.isEmpty(detailBean.getProductionLicenceImg())) {
                    reImgXkz = detailBean.getProductionLicenceImg();
                    Glide.with(nowActivity).load("http://203.0.113.10:85" + reImgXkz).into(imgAddXkz);
                    picHttp.add(detailBean.getProductionLicenceImg());
                }
                //第二个证件
                if (detailBean.getSellLicence() != null) {
                    etXsXkz.setText(detailBean.getSellLicence());
                }
                //第二个证件图片
                if (detailBean.getSellLicenceImg() != null && !TextUtils.isEmpty(detailBean.getSellLicenceImg())) {
                    reImgSsXkz = detailBean.getSellLicenceImg();
                    picHttp.add(detailBean.getSellLicenceImg());
                    Glide.with(nowActivity).load("http://203.0.113.10:85" + reImgSsXkz).into(imgAddXs);
                }
                progressDialog.cancel();
            }

            @Override
            public void onFailure(String result, int pages, String message, int nextPage) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, message);
            }
        }));
    }

    /**
     * Handles one upload reply. An empty reply or empty data cancels the progress dialog, shows a
     * toast and ends the chain, so later queued images are not uploaded and submitDate is not
     * called.
     */
    private void parseUploadResult(String result) {
        if (TextUtils.isEmpty(result)) {
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            Toast.makeText(CorporateLicenseActivity.this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        Gson gson = new Gson();
        UploadResultBean uploadResultBean = gson.fromJson(result, UploadResultBean.class);
        String getData = uploadResultBean.getData();
        if (!TextUtils.isEmpty(getData)) {
            // Decodes encoded slashes in the returned path. For example, "img%2Fa.jpg" becomes
            // "img/a.jpg".
            String replace = getData.replace("%2F", "/");
            picHttp.add(replace);
            // Hands control back to the handler so the next upload starts from its message loop
            // rather than inside this callback.
            handler.sendEmptyMessage(1);
        } else {
            progressDialog.cancel();
            Toast.makeText(CorporateLicenseActivity.this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends text fields only when they are non-empty. Image fields are derived from how many
     * entries picHttp has and which local paths are null.
     */
    private void submitDate() {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        if (orgId != null){
            // orgId takes precedence, so an edited record is updated under the id it was loaded
            // with.
            organizationId = orgId;
        }
        if (organizationId != null) {
            params.put("organizationId", organizationId);
        }
        if (!TextUtils.isEmpty(etSfz.getText().toString())) {
            params.put("idcard", etSfz.getText().toString());
        }
        if (!TextUtils.isEmpty(etXkz.getText().toString())) {
            params.put("productionLicence", etXkz.getText().toString());
        }
        if (!TextUtils.isEmpty(etXsXkz.getText().toString())) {
            params.put("sellLicence", etXsXkz.getText().toString());
        }
        // With one entry, the first non-null local path picks the field. For example, if only
        // imgXkz is set, the entry goes to productionLicenceImg.
        if (picHttp.size() == 1){
            if (imgSfz != null){
                params.put("idcardImg", picHttp.get(0));
            }else if (imgXkz != null){
                params.put("productionLicenceImg", picHttp.get(0));
            }else if (imgXs != null){
                params.put("sellLicenceImg", picHttp.get(0));
            }
        }
        // With two entries, the missing slot picks the pair. For example, if imgSfz and imgXs were
        // picked, imgXkz is null, so entry 0 goes to idcardImg and entry 1 to sellLicenceImg.
        if (picHttp.size() == 2){
            if (imgSfz == null){
                params.put("productionLicenceImg", picHttp.get(0));
                params.put("sellLicenceImg", picHttp.get(1));
            }else if (imgXkz == null){
                params.put("idcardImg", picHttp.get(0));
                params.put("sellLicenceImg", picHttp.get(1));
            }else if (imgXs == null){
                params.put("idcardImg", picHttp.get(0));
                params.put("productionLicenceImg", picHttp.get(1));
            }
        }
        if (picHttp.size() == 3){
            params.put("idcardImg", picHttp.get(0));
            params.put("productionLicenceImg", picHttp.get(1));
            params.put("sellLicenceImg", picHttp.get(2));
        }

        // The updater is the stored user id, or "-1" if none is saved.
        params.put("updateBy", "" + SharedPrefUtils.getString(nowActivity, "id", "-1"));


        loadDataPost("https://www.api-host.example/portal/app/sysOrganizationDsfxg/update", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int pages, String message, int nextPage) {
                progressDialog.cancel();
                // Opens the next screen only for a normal save, passing whichever id this screen
                // was started with.
                if (!isBack){
                    if (orgId == null){
                        startActivity(new Intent(nowActivity,ShopEnterpriseRealShowActivity.class).putExtra("organizationId",organizationId));
                    }else {
                        startActivity(new Intent(nowActivity,ShopEnterpriseRealShowActivity.class).putExtra("orgId",orgId));
                    }
                }
                // Result code 17 tells the caller that the licenses were saved.
                CorporateLicenseActivity.this.setResult(17);
                finish();
                ToastUtil.showToast(nowActivity, message);
            }

            @Override
            public void onFailure(String result, int pages, String message, int nextPage) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, message);
            }
        }));
    }

    @Override
    void setOnListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 188 is the album request and 909 the camera request, as started in onAlbum and
                // onCamera.
                case 188:
                case 909:
                    if (data != null) {
                        List<LocalMedia> localMediaList = PictureSelector.obtainSelectorList(data);
                        if (localMediaList != null && localMediaList.size() > 0) {
                            for (LocalMedia media : localMediaList) {
                                ImgUrl imgUrl = new ImgUrl();
                                imgUrl.setTextUrl("");
                                // Prefers the compressed file when one was produced, so the
                                // smaller image is shown and later uploaded.
                                if (media.isCompressed()) {
                                    imgUrl.setValueUrl(media.getCompressPath());
                                } else {
                                    imgUrl.setValueUrl(media.getPath());
                                }
                                // Each item overwrites the slot chosen by `type`. The album allows
                                // one item, so at most one image is normally stored.
                                if (1 == type) {
                                    Glide.with(this).load(imgUrl.getValueUrl()).into(imgAddSfz);
                                    imgSfz = imgUrl.getValueUrl();
                                    deleteSfz.setVisibility(View.VISIBLE);
                                } else if (2 == type) {
                                    imgXkz = imgUrl.getValueUrl();
                                    Glide.with(this).load(imgUrl.getValueUrl()).into(imgAddXkz);
                                    deleteXkz.setVisibility(View.VISIBLE);
                                } else if (3 == type) {
                                    imgXs = imgUrl.getValueUrl();
                                    Glide.with(this).load(imgUrl.getValueUrl()).into(imgAddXs);
                                    deleteXs.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onCamera() {
        // The camera result comes back under 909 in onActivityResult.
        PictureSelectorUtils.openCamera(this).forResultActivity(909);

    }

    @Override
    public void onAlbum() {
        PictureSelectionModel selectionModel = PictureSelectorUtils.openAlbum(this);
        // One item keeps each slot to a single image.
        selectionModel.setMaxSelectNum(1);
        selectionModel.forResult(188);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 点击取消的提示语弹出框
     */
    private void showNextDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_new_shop, null);
        // Created non-cancelable with a custom theme, so only the dialog's own buttons can close
        // it.
        mDialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.my_dialog_theme)).setView(view).setCancelable(false).create();
        ImageView iv_cancel = view.findViewById(R.id.iv_cancel);
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon only hides the prompt and keeps the user on the screen.
                mDialog.dismiss();
            }
        });
        TextView tv_quit = view.findViewById(R.id.tv_quit);
        TextView tv_submit = view.findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before any upload starts, so the success callback in submitDate finishes
                // instead of opening the next screen.
                isBack = true;
                progressDialog.show();
                //如果是回显的编辑
                if (orgId != null && reImgXkz != null && reImgSfz != null && reImgSsXkz != null
                        && imgSfz == null && imgXkz == null && imgXs == null){
                    submitDate();
                    mDialog.dismiss();
                    return;
                }
                picBenDi.clear();
                picHttp.clear();
                if (imgSfz != null) {
                    picBenDi.add(imgSfz);
                }
                if (imgXkz != null) {
                    picBenDi.add(imgXkz);
                }
                if (imgXs != null) {
                    picBenDi.add(imgXs);
                }
                //开始上传
                mCurrentIndex = 0;
                if (picBenDi.size() > 0)
                    uploadPic(picBenDi.get(mCurrentIndex), progressDialog, new DoWhenUpImgOver() {
                        @Override
                        public void toDo(String result) {
                            parseUploadResult(result);
                        }
                    },false,"suCheck");
                else
                    submitDate();
                // The prompt closes once saving starts, and the progress dialog stays up until the
                // upload chain or the save request ends.
                mDialog.dismiss();
            }
        });
        tv_quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                // Leaves without saving and discards all input.
                finish();
            }
        });
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    @Override
    public int setContentViewId() {
        // Layout that holds every view looked up in initView and bound by ButterKnife.
        return R.layout.activity_corporate_license;
    }

}
