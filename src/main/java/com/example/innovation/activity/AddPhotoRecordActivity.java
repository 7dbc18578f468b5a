/*
 * Lets an inspector record on-site photos for one inspected company. It shows the company and the
 * current user, fetches a record number from the server on start, and collects photos from the
 * camera or album into a grid. Submitting checks the form, then uploads the chosen photos one at a
 * time: each response is parsed and a handler message starts the next upload, so the server paths
 * come back in grid order. After the last upload the paths are joined and posted with the form
 * fields, and on success the activity notifies other screens and closes. The first entry of
 * listPath is an empty placeholder that is never uploaded.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.PunishCompanyListBean;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.bumencaozuo.BanzuEvent;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.common.PhotoDialogs;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加现场照片记录
 */
public class AddPhotoRecordActivity extends BaseActivity implements PhotoDialogs.PhotoCallback {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_person)
    TextView mTvPerson;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_lawPerson)
    TextView mTvLawPerson;
    @BindView(R.id.tv_recorder)
    TextView mTvRecorder;
    @BindView(R.id.photo_rv)
    RecyclerView mPhotoRv;
    @BindView(R.id.et_code)
    EditText mEtCode;
    /**
     * Read from the "seller" extra; its company fields fill the header, and its company id is sent
     * on submit.
     */
    private PunishCompanyListBean mOrgInfo;//检查对象数据
    private ProgressDialog progressDialog;
    private PhotoAdapter mAdapter;
    /**
     * Entry 0 is the empty placeholder added in initData, and picked photos are appended after it.
     */
    private final ArrayList<ImgUrl> listPath = new ArrayList<>(); // 添加到图片数据集合
    private final ArrayList<String> networkListPath = new ArrayList<>(); // 数据回显图片数据集合
    /**
     * Comma-separated ids of the chosen staff, starting as the logged-in user's userOrId;
     * canSubmit needs at least two ids here, and submit sends it as lawUser.
     */
    private String selectItemsID = ""; // 选择执勤人员ID
    /**
     * Index into mNeedUploadImgs of the upload in progress; toNext resets it to 0, and the handler
     * advances it after each successful upload.
     */
    private int mCurrentIndex=1;//上传到第几张图片了
    /**
     * Rebuilt from listPath on every submit attempt, so a retry starts again from the first photo.
     */
    private ArrayList<String> mNeedUploadImgs=new ArrayList<>();//需要上传的图片

    @Override
    void initView() {
        ButterKnife.bind(this);
        mOrgInfo = (PunishCompanyListBean) getIntent().getSerializableExtra("seller");
        progressDialog = ShowDialog(R.string.please_wait);
        // Leaves scrolling to the parent instead of letting the grid take focus or scroll on its
        // own.
        mPhotoRv.setFocusable(false);
        mPhotoRv.setNestedScrollingEnabled(false);
        mTvTitle.setText("照片记录");
    }

    @Override
    void initData() {
        // Placeholder with empty values; toNext skips it because its value url is empty, and the
        // photo count elsewhere is taken as the adapter count minus one.
        ImgUrl imgUrl = new ImgUrl();
        imgUrl.setTextUrl("");
        imgUrl.setValueUrl("");
        listPath.add(imgUrl);

        mPhotoRv.setLayoutManager(new GridLayoutManager(this, 3));
        // The 10 here matches the photo cap applied in onAlbum.
        mAdapter = new PhotoAdapter(this, 10, 0, listPath, networkListPath, true);
        mAdapter.setCallback(this);
        mPhotoRv.setAdapter(mAdapter);
        mTvName.setText(mOrgInfo.getCompanyName());
        mTvAddress.setText(mOrgInfo.getCompanyAddr());
        mTvPerson.setText(mOrgInfo.getCompanyLxr());
        mTvPhone.setText(mOrgInfo.getCompanyTel());

        // Law person and recorder both default to the logged-in user's name; only the law person
        // can be changed, through the staff picker.
        selectItemsID = SharedPrefUtils.getString(nowActivity, "userOrId", "");
        String name = SharedPrefUtils.getString(nowActivity, "username", "");
        mTvLawPerson.setText(name);
        mTvRecorder.setText(name);
    }

    @Override
    void setOnListener() {

    }

    @OnClick({R.id.tv_sure, R.id.iv_back, R.id.tv_lawPerson})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sure:
                String code = mEtCode.getText().toString().trim();
                // Only a filled code, at least one photo and at least two staff pass; otherwise
                // canSubmit has already shown a toast.
                if (canSubmit(code)) {
                    toNext();
                }
                break;
            case R.id.tv_lawPerson:
                // Opens the multi-select staff picker with the current ids; request code 77 comes
                // back to onActivityResult, which updates selectItemsID and the shown names.
                Intent intent1 = new Intent(this, SuperviseStaffActivity.class);
                intent1.putExtra("ids", selectItemsID);
                intent1.putExtra("isSingle", false);
                intent1.putExtra("fromWhere", 111);
                startActivityForResult(intent1, 77);
                break;
        }
    }

    // 打开相机
    @Override
    public void onCamera() {
        // Camera and album share request code 188, so both results are handled by the same branch
        // of onActivityResult.
        PictureSelectorUtils.openCamera(this).forResultActivity(188);
    }

    // 选择相册
    @Override
    public void onAlbum() {
        PictureSelectionModel model = PictureSelectorUtils.openAlbum(this);
        // Caps the album picker at the room left under 10, counting the adapter's items minus the
        // placeholder; with an adapter count of 4, 10 - 3 = 7 more photos can be picked.
        model.setMaxSelectNum(10 - (mAdapter.getItemCount() - 1));
        model.forResult(188);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The dialog stays up until the code request calls back, on success or failure.
        progressDialog.show();
        getRecordCode();
    }

    // 自动生成记录编号
    private void getRecordCode() {
        // Permission fields come from shared preferences, with "-1" and "" used when the user id
        // or organization id are absent.
        Map<String, String> map = new HashMap<>();
        map.put("permissionCode", "appLawEnforcement:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.backend.example/zsagov/app/punishLaw/getCode", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int pages, String message, int results) {
                progressDialog.cancel();
                // The whole response body goes into the code field, where the user can still edit
                // it before submitting.
                mEtCode.setText(response);
            }

            @Override
            public void onFailure(String response, int code, String message, int pages) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, message);
            }
        }));
    }

    // 选择完成后
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Staff picker result: a trailing comma is cut from ids and names, so "12,15," becomes
        // "12,15"; empty extras leave the earlier choice in place.
        if (requestCode == 77 && resultCode == RESULT_OK) {
            if (data != null) {
                String ids = data.getStringExtra("ids");
                if (!TextUtils.isEmpty(ids)) {
                    if (ids.endsWith(",")) {
                        selectItemsID = ids.substring(0, ids.length() - 1);
                    } else {
                        selectItemsID = ids;
                    }
                }

                String names = data.getStringExtra("names");
                if (!TextUtils.isEmpty(names)) {
                    if (names.endsWith(",")) {
                        mTvLawPerson.setText(names.substring(0, names.length() - 1));
                    } else {
                        mTvLawPerson.setText(names);
                    }
                }
            }
        } else if (requestCode == 188 && resultCode == RESULT_OK) {
            if (data != null) {
                // Each picked photo is appended after the existing entries, using the compressed
                // file when one was produced and the original path otherwise.
                List<LocalMedia> localMedia = PictureSelector.obtainSelectorList(data);
                if (localMedia != null && localMedia.size() > 0) {
                    for (LocalMedia media : localMedia) {
                        ImgUrl imgUrl = new ImgUrl();
                        imgUrl.setTextUrl("");
                        if (media.isCompressed()) {
                            imgUrl.setValueUrl(media.getCompressPath());
                        } else {
                            imgUrl.setValueUrl(media.getPath());
                        }
                        listPath.add(imgUrl);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public int setContentViewId() {
        return R.layout.ac_add_photo_record;
    }

    // 提交之前检查
    private boolean canSubmit(String code) {
        // Checks run in order and stop at the first failure, each with its own toast.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(this, "请填写记录编号");
            return false;
        }
        if (mAdapter.getItemCount() - 1 <= 0) {
            ToastUtil.showToast(this, "请至少选择一张照片");
            return false;
        }
        // Staff are counted by splitting on commas: "12,15" gives 2 and passes, while "12" gives 1
        // and is rejected.
        String[] split = selectItemsID.split(",");
        if (split.length < 2) {
            ToastUtil.showToast(this, "请至少选择两个检查人员");
            return false;
        }
        return true;
    }

    // 上传到下一步 -- 上传图片
    private void toNext() {
        progressDialog.show();
        // Both lists are replaced so that results from an earlier failed attempt are not sent
        // again.
        mUploadPicList = new ArrayList<>(); // 上传照片的返回数据
        mNeedUploadImgs = new ArrayList<>();
        for (int i = 0; i < listPath.size(); i++) {
            String picPath = listPath.get(i).getValueUrl();
            // Skips entries with an empty value url, which includes the initial placeholder.
            if(!TextUtils.isEmpty(picPath)){
                mNeedUploadImgs.add(listPath.get(i).getValueUrl());
            }
        }

        mCurrentIndex=0;//第一张图片
        // Only the first upload starts here; parseUploadResult and the handler drive the rest one
        // at a time.
        uploadPic(mNeedUploadImgs.get(0), progressDialog, new BaseActivity.DoWhenUpImgOver() {
            @Override
            public void toDo(String paramString) {
                parseUploadResult(paramString);
            }
        }, true, "suCheck");

    }

    private List<String> mUploadPicList;

    //上传一张图片完成后，解析数据
    private void parseUploadResult(String result) {
        // An empty response ends the chain: the dialog closes, and nothing is submitted until the
        // user taps submit again.
        if (TextUtils.isEmpty(result)) {
            Log.e(this.getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        Gson gson = new Gson();
        UploadResultBean uploadResult = gson.fromJson(result, UploadResultBean.class);

        String mPicPath = uploadResult.getData();
        if (!TextUtils.isEmpty(mPicPath)) {
            // Turns encoded slashes back into "/", so "img%2F1.jpg" is stored as "img/1.jpg".
            mPicPath = mPicPath.replace("%2F", "/");
            mUploadPicList.add(mPicPath);
            // Message 1 tells the handler that this upload succeeded and the next step can run.
            handler.sendEmptyMessage(1);
        } else {
            // A response without a data path also ends the chain without submitting.
            progressDialog.cancel();
            Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Bound to the main looper, so each following upload and the final submit start on the main
     * thread.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // With 3 photos, the index becomes 1 after upload 0 and upload 1 starts; after
                // upload 2 it becomes 3 and submit runs.
                mCurrentIndex++;
                if (mCurrentIndex >= mNeedUploadImgs.size()) { // 上传完了，提交
                    submit();
                } else {
                    uploadPic(mNeedUploadImgs.get(mCurrentIndex), progressDialog, new BaseActivity.DoWhenUpImgOver() {
                        @Override
                        public void toDo(String paramString) {
                            parseUploadResult(paramString);
                        }
                    }, true, "suCheck");
                }
            }
        }
    };

    // 提交数据
    private void submit() {
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", mOrgInfo.getCompanyId());
        // superviseId is the user's organization id from preferences, while organizationId is the
        // inspected company's id.
        map.put("superviseId", SharedPrefUtils.getString(this, "organizationId", ""));
        map.put("createUser", SharedPrefUtils.getString(nowActivity, "userOrId", ""));
        map.put("lawUser", selectItemsID);
        map.put("recordUser", SharedPrefUtils.getString(nowActivity, "userOrId", ""));
        map.put("type", "1");

        // Joins the uploaded paths with commas and no trailing comma, in upload order, so
        // ["a/1.jpg", "b/2.jpg"] becomes "a/1.jpg,b/2.jpg".
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < mUploadPicList.size(); i++) {
            stringBuffer.append(mUploadPicList.get(i));
            if (i != mUploadPicList.size() - 1) {
                stringBuffer.append(",");
            }
        }
        map.put("imgUrl", stringBuffer.toString());
        // The code is read from the field again here, so its current text is what gets sent.
        map.put("recordCode", mEtCode.getText().toString().trim());
        map.put("permissionCode", "appLawEnforcement:delete");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));

        String url = "https://www.backend.example/zsagov/app/punishLaw/insert";
        loadDataPost(url, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int pages, String message, int results) {
                progressDialog.cancel();
                // Other screens learn of the new record through an EventBus BanzuEvent and an
                // "update" broadcast before the activity closes.
                EventBus.getDefault().post(new BanzuEvent(3900));
                Intent intent = new Intent();
                intent.setAction("update");
                sendBroadcast(intent);
                Toast.makeText(getApplicationContext(), "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailure(String response, int code, String message, int pages) {
                // On failure the form and photos stay, so the user can resubmit, which uploads
                // every photo again.
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, message);
            }
        }));
    }
}
