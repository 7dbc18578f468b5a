/*
 * Shows the signed-in user's profile and lets them edit it. initData makes every field read-only
 * and calls getUserInfo, which posts the stored id and organizationId, fills the fields, loads the
 * avatar and caches the icons path and username in shared preferences. The tv_save button toggles
 * isEdit. The first tap unlocks the fields, swaps in the full ID card value and hides the account
 * and phone rows. The second tap uploads selectedPhotoPath, if one was picked, and then calls
 * saveUserInfo. On success saveUserInfo returns to view mode and reloads through getUserInfo.
 * Photos arrive through the PhotoDialogs callbacks and onActivityResult, which records the chosen
 * path.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.innovation.R;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.bean.UserBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.common.PhotoDialogs;
import com.example.innovation.utils.PhotoUtils;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.ActionSheetDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements PhotoDialogs.PhotoCallback so the dialog opened from the avatar can call back into
 * onCamera and onAlbum.
 */
public class PersonalInfoActivity extends BaseActivity implements PhotoDialogs.PhotoCallback {

    @BindView(R.id.llphone)
    LinearLayout llphone;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.account)
    EditText account;
    @BindView(R.id.user_name)
    EditText userName;
    @BindView(R.id.id_card)
    EditText idCard;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.mark)
    EditText mark;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private ProgressDialog progressDialog;
    /**
     * Avatar path with "zoom" inserted before the extension. This variant is tried first, and the
     * plain path is used only if it fails to load.
     */
    private String zoomPhoto = "";
    /**
     * False means view mode. It decides whether a tap on tv_save enters editing or saves.
     */
    private boolean isEdit;
    /**
     * The ID card value put into idCard on entering edit mode; in view mode idCard shows getIcard
     * instead.
     */
    private String icardAll = "";
    /**
     * id is the loaded user's id and is sent back on update. icons is the current avatar path,
     * replaced by the server path after an upload.
     */
    private String id = "", icons = "";
    /**
     * Non-empty means a newly picked photo is waiting to be uploaded on save. It is cleared after
     * a successful update so the next save does not upload it again.
     */
    private String selectedPhotoPath = "";
    /**
     * Request code passed with the capture intent in selectPicFromCamera.
     */
    public static final int REQUEST_CODE_CAMERA = 1111;
    public static final int REQUEST_CODE_LOCAL = 2222;
    private PhotoUtils photoUtils;

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        tvTitle.setText("个人信息");
        tvSave.setText("编辑");
        tvSave.setVisibility(View.VISIBLE);
        progressDialog = ShowDialog(R.string.please_wait);
        // The screen starts read-only, and only the tv_save toggle unlocks it.
        setCan(false);
        photoUtils = new PhotoUtils(this);
        getUserInfo();
    }

    /**
     * The photo and the five text fields are always enabled or disabled together.
     */
    private void setCan(boolean can) {
        ivPhoto.setEnabled(can);
        account.setEnabled(can);
        userName.setEnabled(can);
        idCard.setEnabled(can);
        phone.setEnabled(can);
        mark.setEnabled(can);
    }

    private void getUserInfo() {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        // Falls back to "0" when no id has been stored.
        params.put("id", SharedPrefUtils.getString(nowActivity, "id", "0") + "");
        params.put("organizationId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        params.put("type", "0");
        loadDataPost("https://api.example/zsagov/app/user/selectById", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String t, int total, String msg, int count) {
                progressDialog.cancel();
                UserBean userBean = new Gson().fromJson(t, UserBean.class);
                if (userBean != null) {
                    RequestOptions options1 = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.img_defult_photo)
                            .error(R.mipmap.img_defult_photo)
                            .priority(Priority.HIGH);
                    String icons = userBean.getIcons();
                    if (!Util.isEmpty(icons)) {
                        StringBuilder sbu = new StringBuilder(icons);
                        // Inserts before the last dot, for example "u/a.jpg" becomes
                        // "u/azoom.jpg".
                        zoomPhoto = sbu.insert(icons.lastIndexOf("."), "zoom").toString();
                        // A custom target is used so that a failed load of the zoom variant can
                        // retry with the original path. Both loads use the same placeholder and
                        // error image.
                        Glide.with(nowActivity)
                                .load("https://img.example/" + zoomPhoto)
                                .apply(options1)
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource,
                                                                Transition<? super Drawable> transition) {
                                        ivPhoto.setImageDrawable(resource);
                                    }

                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        Glide.with(nowActivity)
                                                .load("https://img.example/" + icons)
                                                .apply(options1)
                                                .into(ivPhoto);
                                    }
                                });
                    }

                    id = userBean.getId() + "";
                    account.setText(userBean.getLoginName());
                    userName.setText(userBean.getZhName());
                    idCard.setText(userBean.getIcard());
                    icardAll = userBean.getIcardAll();
                    phone.setText(userBean.getPhone());
                    mark.setText(userBean.getRank());
                    PersonalInfoActivity.this.icons = userBean.getIcons();
                    // Result code 1 is set after every successful load, so the caller sees 1 even
                    // when nothing was edited.
                    setResult(1);
                    // The cached icons and username are overwritten with the server values on
                    // every load.
                    SharedPrefUtils.setString(nowActivity, "icons", userBean.getIcons());
                    SharedPrefUtils.setString(nowActivity, "username", userBean.getZhName());
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Builds an action sheet with a camera entry and an album entry.
     */
    private void selPic() {
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder().addSheetItem(getString(R.string.photograph),
                ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        selectPicFromCamera();
                    }
                }).addSheetItem(getString(R.string.from_album), ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        selectPicFromLocalAll(nowActivity, 1);
                    }
                });
        dialog.show();
    }

    public void selectPicFromCamera() {
        // Only runs when external storage is mounted. The photo goes under the app-specific
        // external files directory at YQ/Img/<currentTimeMillis>.jpg, for example
        // .../YQ/Img/123.jpg.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String TEMP_IMAGE_PATH = getExternalFilesDir(null) + File.separator
                    + "YQ" + File.separator
                    + "Img" + File.separator;
            File file = new File(TEMP_IMAGE_PATH);
            if (!file.exists()) {
                file.mkdirs();
            }
            // Stored in the static PhotoUtils.cameraPath so that other code can find the file
            // after the camera returns.
            PhotoUtils.cameraPath = TEMP_IMAGE_PATH + System.currentTimeMillis() + ".jpg";
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //通过FileProvider创建一个content类型的Uri
                uri = FileProvider.getUriForFile(this, "com.example.innovation_cj.fileprovider", new File(PhotoUtils.cameraPath));
            } else {
                uri = Uri.fromFile(new File(PhotoUtils.cameraPath));
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Grants the camera app read access to the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } else {
            ToastUtil.showToast(this, "没有SDK");
        }
    }

    /**
     * Requires a non-blank name. If the name is blank, it cancels the dialog, keeps edit mode and
     * returns without a request. Otherwise it posts id, zhName, icard and icons, sending empty
     * values as "".
     */
    private void saveUserInfo() {
        String name = userName.getText().toString().trim();
        String idC = idCard.getText().toString().trim();
        if (Util.isEmpty(name)) {
            progressDialog.cancel();
            tvSave.setText("保存");
            ToastUtil.showToast(nowActivity, "姓名不能为空！");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("zhName", name);
        params.put("icard", Util.isEmpty(idC) ? "" : idC);
        params.put("icons", Util.isEmpty(icons) ? "" : icons);
        loadDataPost("https://api.example/zsagov/app/user/updateUser", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String t, int total, String msg, int count) {
                // A successful update resets to view mode, restores the account and phone rows,
                // and reloads the profile so the displayed values come from the server.
                selectedPhotoPath = "";
                progressDialog.cancel();
                isEdit = false;
                llphone.setVisibility(View.VISIBLE);
                llAccount.setVisibility(View.VISIBLE);
                tvSave.setText("编辑");
                setCan(false);
                getUserInfo();
                setResult(1);//更新成功
                if (!Util.isEmpty(icons)) {
                    SharedPrefUtils.setString(nowActivity, "icons", icons);
                }
                // Uses the locally trimmed name so the cached username matches what was sent.
                SharedPrefUtils.setString(nowActivity, "username", name);
                ToastUtil.showToast(nowActivity, "保存成功");
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * In both branches of a save, the progress dialog is shown first and cancelled by whichever
     * callback ends the flow.
     */
    @OnClick({R.id.iv_photo, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_photo:
                new PhotoDialogs(this).showDialog(this);
                break;
            case R.id.tv_save:
                if (isEdit) {
                    progressDialog.show();
                    // With a pending photo, the upload must finish first so that saveUserInfo can
                    // send the new server path in icons.
                    if (!TextUtils.isEmpty(selectedPhotoPath)) {
                        Log.i("PersonalInfo", "-----save: 上传照片");
                        uploadPic(selectedPhotoPath, progressDialog, new DoWhenUpImgOver() {
                            @Override
                            public void toDo(String filePath) {
                                UploadResultBean uploadResultBean = new Gson().fromJson(filePath, UploadResultBean.class);
                                String icon = uploadResultBean.getData();
                                if (!TextUtils.isEmpty(icon)) {
                                    // The returned path may be URL-encoded, so "%2F" is turned
                                    // back into slashes, for example "u%2Fa.jpg" becomes
                                    // "u/a.jpg".
                                    icons = icon.replace("%2F", "/");
                                    Log.i("icons", icons);
                                    saveUserInfo();
                                } else {
                                    Log.e(getClass().getSimpleName(), "图片上传失败！");
                                    progressDialog.cancel();
                                    Toast.makeText(nowActivity, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, false, "personalInfo");
                    } else {
                        saveUserInfo();
                    }
                } else {
                    // Entering edit mode swaps in the full ID card value and hides the account and
                    // phone rows, and the button text becomes save.
                    isEdit = true;
                    setCan(true);
                    idCard.setText(icardAll);
                    llphone.setVisibility(View.GONE);
                    llAccount.setVisibility(View.GONE);
                    tvSave.setText("保存");
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with request code 909 (camera) or 188 (album) are handled here.
        if (resultCode == RESULT_OK) {
            if (requestCode == 909 || requestCode == 188) {
                if (data != null) {
                    List<LocalMedia> localMedias = PictureSelector.obtainSelectorList(data);
                    if (localMedias != null && localMedias.size() > 0) {
                        // If several items come back, the last one wins. A compressed copy is
                        // preferred over the original path.
                        for (LocalMedia localMedia : localMedias) {
                            if (localMedia.isCompressed()) {
                                selectedPhotoPath = localMedia.getCompressPath();
                            } else {
                                selectedPhotoPath = localMedia.getPath();
                            }
                        }
                        // Previews the local file at once, although the server copy changes only
                        // after a save.
                        Glide.with(nowActivity).load(selectedPhotoPath).into(ivPhoto);
                    }
                }
            }
        }
    }

    @Override
    public void onCamera() {
        // 909 is the request code that onActivityResult matches for the camera.
        PictureSelectorUtils.openCamera(this).forResultActivity(909);
    }

    @Override
    public void onAlbum() {
        // The album allows one selection and returns request code 188.
        PictureSelectionModel model = PictureSelectorUtils.openAlbum(this);
        model.setMaxSelectNum(1);
        model.forResult(188);
    }

    private void selectPicFromLocalAll(Context context, int num) {
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_personal_info;
    }

    @Override
    void setOnListener() {

    }
}
