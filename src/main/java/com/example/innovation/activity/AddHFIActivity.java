/*
 * Lets a user view and, with the "appHomemadeFood:delete" permission, change the set of photos
 * stored for an organization's homemade food ingredients. initData fills a three-column photo grid
 * from the select endpoint, and images picked from the camera or album arrive through
 * onActivityResult as local paths. On the submit button, local images are uploaded one at a time.
 * Each upload reply goes through parseUploadResult, which appends the returned path to imgPath,
 * bumps num and posts to handler; handler then either starts the next upload or appends the
 * already-stored paths and calls submit. The fields num, imgPath and mlistPath hold this chain's
 * state and are reset before each run and after it ends.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传自制食品相关原材料
 */
public class AddHFIActivity extends BaseActivity implements PhotoDialogs.PhotoCallback {

    @BindView(R.id.photo_recycler_view)
    RecyclerView photoRecyclerView;
    @BindView(R.id.btnSure)
    TextView btnSure;
    private PhotoAdapter photoAdapter;
    /**
     * Paths already stored on the server, as loaded in getImage; they are sent back unchanged on
     * submit, after any newly uploaded paths.
     */
    private ArrayList<String> imgPathList = new ArrayList<>();
    /**
     * Every entry shown in the grid; when editing is allowed, index 0 holds an empty placeholder
     * entry. Server images have only textUrl set and newly picked local images have only valueUrl
     * set, which is how onViewClicked tells what still needs uploading.
     */
    private ArrayList<ImgUrl> selectedPics = new ArrayList<>();
    /**
     * 是否有编辑权限
     */
    private boolean mCanEdit;
    private PhotoUtils photoUtils;
    private ProgressDialog progressDialog;
    /**
     * The local images queued for upload in the current submit; num indexes the next one to send.
     */
    private ArrayList<ImgUrl> mlistPath = new ArrayList<>();
    /**
     * Runs on the main looper, so each step of the upload chain posted from parseUploadResult
     * happens on the main thread. Message 1 means one more upload finished: when num equals the
     * queue size all uploads are done, stored paths are appended and submit runs; otherwise the
     * image at index num is uploaded. Example: uploads returning a and b plus stored x build
     * imgPath ",a,b,x".
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (num == mlistPath.size()) {
                    for (int i = 0; i < imgPathList.size(); i++) {
                        imgPath = imgPath + "," + imgPathList.get(i);
                    }
                    submit();
                } else {
                    uploadPic(mlistPath.get(num).getValueUrl(), progressDialog, new DoWhenUpImgOver() {
                        @Override
                        public void toDo(String response) {
                            parseUploadResult(response);
                        }
                    }, true, "other");
                }
            }
        }
    };

    @Override
    public int setContentViewId() {
        return R.layout.activity_add_hfi;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    void initData() {
        tvTitle.setText(getString(R.string.homemade_food_ingredients));
        progressDialog = ShowDialog(R.string.please_wait);
        // Editing depends on the delete permission code; without it the submit button is hidden
        // and no placeholder entry is added, so the grid only shows images.
        mCanEdit = CommonUtils.checkAuthority(this,"code","appHomemadeFood:delete");
        if (mCanEdit) {
            btnSure.setVisibility(View.VISIBLE);
            ImgUrl imgUrl = new ImgUrl();
            imgUrl.setTextUrl("");
            imgUrl.setValueUrl("");
            selectedPics.add(imgUrl);
        }else {
            btnSure.setVisibility(View.GONE);
        }
        photoUtils = new PhotoUtils(nowActivity);
        // The adapter shares selectedPics and imgPathList with this activity, so later changes to
        // those lists appear after notifyDataSetChanged.
        photoRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new PhotoAdapter(this, 6, 0, selectedPics, imgPathList,mCanEdit);
        photoAdapter.setCallback(this);
        photoRecyclerView.setAdapter(photoAdapter);
        getImage();
    }

    /**
     * Loads the stored images: posts the organization and permission ids, and on success splits
     * the comma-separated "homemadeImg" value into both selectedPics and imgPathList, skipping
     * empty pieces. Example: "p1,,p2" adds p1 and p2. A missing key or empty response leaves the
     * grid unchanged, and a malformed JSON body is only logged.
     */
    private void getImage() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        // The organization id comes from the "jydId" preference, "-1" when it is unset.
        map.put("organizationId", "" + SharedPrefUtils.getString(nowActivity, "jydId", "-1"));
        map.put("permissionCode","appHomemadeFood:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this,"id","-1")));
        map.put("permissionOrgId",SharedPrefUtils.getString(this,"organizationId",""));
        loadDataPost("https://food-safety.example/gov/app/organization/selectOrganizationHomeMadeFood", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int page, String control, int ret) {
                progressDialog.cancel();
                try {
                    if (!Util.isEmpty(response)) {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("homemadeImg")) {
                            String homemadeImg = jsonObject.getString("homemadeImg");
                            if (!Util.isEmpty(homemadeImg)) {
                                String[] imgArray = homemadeImg.split(",");
                                for (int i = 0;i<imgArray.length;i++){
                                    if(!TextUtils.isEmpty(imgArray[i])) {
                                        ImgUrl imgUrl = new ImgUrl();
                                        imgUrl.setValueUrl("");
                                        imgUrl.setTextUrl(imgArray[i]);
                                        selectedPics.add(imgUrl);
                                        imgPathList.add(imgArray[i]);
                                    }
                                }
                                photoAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(String response, int page, String control, int ret) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity,control);
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts results from both the album and the camera request codes. Each picked item
        // becomes a local entry whose valueUrl is the compressed file when compression ran, else
        // the original path; textUrl stays empty, so onViewClicked queues it for upload.
        if (resultCode == RESULT_OK && (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA)) {
            if (data != null) {
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                if (selectList != null && selectList.size() > 0) {
                    for (LocalMedia localMedia : selectList) {
                        ImgUrl imgUrl = new ImgUrl();
                        imgUrl.setTextUrl("");
                        if (localMedia.isCompressed()){
                            imgUrl.setValueUrl(localMedia.getCompressPath());
                        }else {
                            imgUrl.setValueUrl(localMedia.getPath());
                        }
                        selectedPics.add(imgUrl);
                    }
                    photoAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Upload chain state: num counts finished uploads, and imgPath accumulates the comma-joined
     * value that submit sends.
     */
    private int num = 0;
    private String imgPath = "";

    @Override
    void setOnListener() {

    }

    @OnClick(R.id.btnSure)
    public void onViewClicked() {
        // A single entry means only the placeholder is present, so submit runs with no upload.
        // Otherwise entries from index 1 (skipping the placeholder) with a local valueUrl are
        // queued and the first is uploaded. If none are local, imgPath is just the stored paths
        // joined by commas, e.g. x and y give "x,y", and submit runs at once.
        if(selectedPics.size() == 1){
            submit();
            return;
        }
        progressDialog.show();
        num = 0;
        imgPath = "";
        mlistPath.clear();
        for ( int i = 1;i<selectedPics.size();i++){
            if(!TextUtils.isEmpty(selectedPics.get(i).getValueUrl()))
            mlistPath.add(selectedPics.get(i));
        }
        if(mlistPath.size() != 0) {
            uploadPic(mlistPath.get(num).getValueUrl(), progressDialog, new DoWhenUpImgOver() {
                @Override
                public void toDo(String response) {
                    parseUploadResult(response);
                }
            }, true, "other");
        }else {
            for (int i = 0; i < imgPathList.size(); i++) {
                if (TextUtils.isEmpty(imgPath)) {
                    imgPath = imgPathList.get(i);
                } else {
                    imgPath = imgPath + "," + imgPathList.get(i);
                }
            }
            submit();
        }
    }

    /**
     * 解析上传回调
     */
    private void parseUploadResult(String result) {
        // Handles one upload reply. An empty reply or an empty data field ends the chain, resets
        // its state, closes the dialog and shows a toast. Otherwise "%2F" in the returned path
        // becomes "/", the path is appended after a comma, and num advances before control passes
        // to handler.
        Gson gson = new Gson();
        if (TextUtils.isEmpty(result)) {
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            Toast.makeText(AddHFIActivity.this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        UploadResultBean uploadResultBean = gson.fromJson(result, UploadResultBean.class);
        String url = uploadResultBean.getData();
        if (!TextUtils.isEmpty(url)) {
            String path = url.replace("%2F", "/");
            imgPath = imgPath + "," + path;
            ++num;
            handler.sendEmptyMessage(1);
        } else {
            Log.e(getClass().getSimpleName(), "图片上传失败！");
            num = 0;
            imgPath = "";
            progressDialog.cancel();
            Toast.makeText(AddHFIActivity.this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts imgPath as the new "homemadeImg" value under the delete permission code. Success
     * closes the activity; failure resets the chain state and shows the server's message, while
     * selectedPics keeps its entries.
     */
    private void submit() {
        Map<String, String> map = new HashMap<>();
        map.put("homemadeImg", imgPath);
        // Here an unset "jydId" falls back to "0" rather than the "-1" used when loading.
        map.put("organizationId", "" + SharedPrefUtils.getString(nowActivity, "jydId", "0"));
        map.put("permissionCode","appHomemadeFood:delete");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this,"id","-1")));
        map.put("permissionOrgId",SharedPrefUtils.getString(this,"organizationId",""));
        loadDataPost("https://food-safety.example/gov/app/organization/updateOrganizationHomeMadeFood", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int page, String control, int ret) {
                num = 0;
                imgPath = " ";
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, R.string.upload_success);
                AddHFIActivity.this.finish();
            }

            @Override
            public void onFailure(String response, int page, String control, int ret) {
                num = 0;
                imgPath = "";
                progressDialog.cancel();
                Toast.makeText(nowActivity, control, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @Override
    public void onCamera() {
        // Camera results come back through onActivityResult under REQUEST_CAMERA.
        PictureSelectorUtils.openCamera(this).forResultActivity(PictureConfig.REQUEST_CAMERA);
    }

    @Override
    public void onAlbum() {
        // The pick limit is 6 minus one less than the adapter's item count; for a count of 3 the
        // user may pick 4. This local num is separate from the upload counter field.
        PictureSelectionModel model = PictureSelectorUtils.openAlbum(this);
        int num = 6 - (photoAdapter.getItemCount() - 1);
        model.setMaxSelectNum(num);
        model.forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
