/*
 * Shows and updates the organization's safety undertaking image. initData decides edit rights,
 * adds a placeholder entry when editing is allowed, and calls getInfo to append any image already
 * stored on the server. Camera or album picks are inserted at index 1 of selectedPics2. The
 * confirm button then either reuses a server path or uploads the local file, and parseUploadResult
 * stores the returned path in Img before upInfo posts it. Img is the value shared between the
 * upload step and the update request, and the progress dialog opened in onViewClicked is closed by
 * whichever step ends the chain.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.example.innovation.bean.SelectSafe;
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
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivitySecurityUndertaking extends BaseActivity implements PhotoDialogs.PhotoCallback {
    @BindView(R.id.photo_recycler_view2)
    RecyclerView photoRecyclerView2;
    @BindView(R.id.btnSure)
    TextView btnSure;
    /**
     * Server image paths, handed to the adapter together with selectedPics2.
     */
    private final ArrayList<String> imgPathList2 = new ArrayList<>();
    /**
     * Adapter entries. When editing is allowed, index 0 is an empty placeholder. A server image
     * has textUrl set and an empty valueUrl; a newly picked image has its local path in valueUrl
     * and an empty textUrl.
     */
    private final ArrayList<ImgUrl> selectedPics2 = new ArrayList<>();
    private PhotoUtils photoUtils;
    private PhotoAdapter photoAdapter2;
    private ProgressDialog progressDialog;
    private String jydId;
    private SelectSafe selectSafe;
    /**
     * Server path sent as safetyBookImg. It stays empty unless onViewClicked or parseUploadResult
     * sets it.
     */
    private String Img = "";
    private boolean mCanEdit;

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Editing rights come from the delete permission code, which also controls the confirm
        // button and the placeholder entry.
        mCanEdit = CommonUtils.checkAuthority(this, "code", "appFoodSafety:delete");
        if (mCanEdit) {
            btnSure.setVisibility(View.VISIBLE);
            ImgUrl imgUrl = new ImgUrl();
            imgUrl.setTextUrl("");
            imgUrl.setValueUrl("");
            selectedPics2.add(imgUrl);
        } else {
            btnSure.setVisibility(View.GONE);
        }

        // Falls back to "-1" when no id is stored, and that value is then sent as organizationId.
        jydId = SharedPrefUtils.getString(this, "jydId", "-1");
        progressDialog = ShowDialog(R.string.please_wait);
        tvTitle.setText(getString(R.string.security_undertaking));
        photoUtils = new PhotoUtils(nowActivity);

        photoRecyclerView2.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        photoAdapter2 = new PhotoAdapter(this, 1, 1, selectedPics2, imgPathList2, mCanEdit,true);

        photoAdapter2.setCallback(this);
        photoRecyclerView2.setAdapter(photoAdapter2);

        getInfo();

    }

    @OnClick(R.id.btnSure)
    public void onViewClicked() {
        progressDialog.show();
        // Index 1 holds the newest image after the placeholder. Its empty valueUrl means the image
        // is already on the server, so its textUrl is reused. Otherwise the local file is uploaded
        // first. With no image the current Img is sent unchanged.
        if (selectedPics2.size() >= 2) {
            if (Util.isEmpty(selectedPics2.get(1).getValueUrl())) {
                Img = selectedPics2.get(1).getTextUrl();
                upInfo();
            } else {
                uploadPic(selectedPics2.get(1).getValueUrl(), progressDialog, new DoWhenUpImgOver() {
                    @Override
                    public void toDo(String resultObj) {
                        parseUploadResult(resultObj);
                    }
                }, false, "idPhoto");
            }
        } else {
            upInfo();
        }
    }

    /**
     * Fetches the stored record and parses the whole response body as SelectSafe.
     */
    private void getInfo() {
        progressDialog.show();
        Map<String, String> map=new HashMap<>();
        map.put("organizationId", "" + jydId);
        map.put("permissionCode", "appFoodSafety:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.innovation.example/zsagov/app/organization/selectOrganizationSafety",map , new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int t, String msg, int code) {
                progressDialog.cancel();
                Gson gson = new Gson();
                selectSafe = gson.fromJson(response, new TypeToken<SelectSafe>() {
                }.getType());
                // Only a non-empty image is added. selectedPics2 is not cleared, so the server
                // entry follows the placeholder: index 1 when editing is allowed, index 0
                // otherwise.
                if (selectSafe != null && !TextUtils.isEmpty(selectSafe.getSafetyBookImg())) {
                    imgPathList2.clear();
                    ImgUrl imgUrl=new ImgUrl();
                    imgUrl.setTextUrl(selectSafe.getSafetyBookImg());
                    imgUrl.setValueUrl("");
                    selectedPics2.add(imgUrl);
                    imgPathList2.add(selectSafe.getSafetyBookImg());
                    photoAdapter2.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String response, int t, String msg, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));

    }

    private void upInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", "" + jydId);
        // Sends an empty string whenever Img is empty.
        map.put("safetyBookImg", Util.isEmpty(Img) ? "" : Img);
        map.put("permissionCode", "appFoodSafety:delete");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.innovation.example/zsagov/app/organization/updateOrganizationSafety",map , new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int t, String msg, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, R.string.upload_success);
                // Closes the screen once the server accepts the update. On failure the user stays
                // on the screen and can retry.
                finish();
            }

            @Override
            public void onFailure(String response, int t, String msg, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Handles the upload reply. An empty reply or an empty data path cancels the dialog and shows
     * a toast. Otherwise the path becomes Img and the update request is posted, which closes the
     * dialog itself.
     */
    private void parseUploadResult(String resultObj) {
        if (TextUtils.isEmpty(resultObj)) {
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }

        Gson gson = new Gson();
        UploadResultBean resultObjBean = gson.fromJson(resultObj, UploadResultBean.class);

        String path = resultObjBean.getData();
        if (!TextUtils.isEmpty(path)) {
            // Decodes URL-encoded slashes, so "a%2Fb.jpg" becomes "a/b.jpg".
            Img = path.replace("%2F", "/");
            upInfo();
        } else {
            Log.e(getClass().getSimpleName(), "图片上传失败！");
            progressDialog.cancel();
            Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    void setOnListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 909 comes from onCamera and 188 from onAlbum. Both return picker results that
                // are read the same way.
                case 909:
                case 188:
                    if (data != null) {
                        List<LocalMedia> obtainMultipleResult = PictureSelector.obtainSelectorList(data);
                        if (obtainMultipleResult != null && obtainMultipleResult.size() > 0) {
                            for (LocalMedia media : obtainMultipleResult) {
                                ImgUrl imgUrl = new ImgUrl();
                                imgUrl.setTextUrl("");
                                // Uses the compressed file when the picker produced one, and the
                                // original path otherwise.
                                if (media.isCompressed()) {
                                    imgUrl.setValueUrl(media.getCompressPath());
                                } else {
                                    imgUrl.setValueUrl(media.getPath());

                                }
                                // Each pick goes in at index 1, right after the placeholder, so
                                // the newest pick is the one onViewClicked reads and older entries
                                // shift back.
                                selectedPics2.add(1, imgUrl);
                            }
                            photoAdapter2.notifyDataSetChanged();
                        }
                    }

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
        // Album picks are limited to one image.
        pictureSelectionModel.setMaxSelectNum(1);
        pictureSelectionModel.forResult(188);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_security_undertaking;
    }
}
