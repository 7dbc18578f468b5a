/*
 * Lets a user view, add and save photos of an organization grouped by photo type, and submit the
 * organization for review. At start a dictionary request fills the type popup and selects its
 * first entry. That type's stored images are then loaded into listPath and networkListPath, behind
 * a blank placeholder at index 0 of listPath. Camera or album results insert local paths after
 * that placeholder. Saving uploads each local file, joins the returned URLs with the stored ones
 * into imgPath, and posts them with saveImage. The back key and back button open a leave dialog,
 * and the title-bar view opens a submit dialog; each choice either saves, submits for review or
 * simply closes.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.GroupByType;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.MetaDataRows;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.common.PhotoDialogs;
import com.example.innovation.utils.ButtonUtils;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.PhotoUtils;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.PopEnterpriseRealShow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopEnterpriseRealShowActivity extends BaseActivity implements PhotoDialogs.PhotoCallback {
    /**
     * Arrow icons at the right of btn_show: up while the type popup is open, down after it is
     * dismissed. initView sets their bounds because setCompoundDrawables draws a drawable at its
     * bounds, and a drawable without bounds would show nothing.
     */
    private Drawable drawableup, drawabledown;
    private FrameLayout btnScreen;
    private TextView btn_show;
    private TextView btnSure;
    /**
     * Dictionary id of the selected photo type, sent as "type" when loading and saving images;
     * saveImage shows a toast and returns while it is empty.
     */
    private String imgId;

    private RecyclerView photo_recycler_view;

    private PhotoUtils photoUtils;

    /**
     * Organization whose images are shown, read from the "organizationId" extra; before each
     * request it is replaced by orgId when that extra was passed.
     */
    private String organizationId;

    private PopEnterpriseRealShow popEnterpriseRealShow;

    @Override
    public int setContentViewId() {
        return R.layout.activity_enterprise_real_show;
    }

    /**
     * Stored URLs of the current type in server order. On save they are joined into imgPath, so
     * existing images are sent again alongside new uploads.
     */
    private final ArrayList<String> networkListPath = new ArrayList<>();
    /**
     * Adapter data. Index 0 is the blank placeholder re-added by initData and getByImgId, so a
     * size of 1 means there are no images. Server entries carry only textUrl; local picks carry
     * only valueUrl.
     */
    private final ArrayList<ImgUrl> listPath = new ArrayList<>();
    /**
     * Local entries of listPath (non-empty valueUrl) chosen for upload in the current save; its
     * size is the number of upload results the handler waits for.
     */
    private final ArrayList<ImgUrl> mlistPath = new ArrayList<>();
    private PhotoAdapter photoAdapter;
    private String orgId;
    private ProgressDialog progressDialog;
    private List<String> listImgrows;
    private final List<MetaDataRows> metaDataRows = new ArrayList<>();
    /**
     * Comma-separated URLs sent as "imgs" to saveImg, rebuilt from empty on each save.
     */
    private String imgPath = "";
    /**
     * Count of uploads in the current save that returned a URL, reset to 0 before the uploads
     * start.
     */
    private int num = 0;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Set by the save choice in the submit and exit dialogs, so that a successful saveImage
     * finishes the activity.
     */
    private boolean isSubmit;
    /**
     * Counts upload results on the looper of the thread that creates the activity. When num
     * reaches mlistPath.size(), the stored URLs are appended after the uploaded ones and saveImage
     * runs once. For example, uploads u1 and u2 plus stored n1 give "u1,u2,n1". The leading comma
     * always has a URL before it, because each message follows a URL being added to imgPath. An
     * upload without a URL sends no message, so that save does not reach saveImage.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                num++;
                if (num == mlistPath.size()) {
                    for (int i1 = 0; i1 < networkListPath.size(); i1++) {
                        imgPath = imgPath + "," + networkListPath.get(i1);
                    }
                    saveImage();
                }
            }
        }
    };
    private AlertDialog mDialog;
    private AlertDialog mDialogSubmit;
    private String jydId;

    @Override
    void initView() {
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.enterprise_real_show));
        // tvSave becomes the submit-for-review entry and opens subMitDialog instead of saving
        // directly.
        tvSave.setText("提交审核");
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subMitDialog();
            }
        });
        photoUtils = new PhotoUtils(this);

        drawabledown = getResources().getDrawable(R.mipmap.arrow_down);
        drawabledown.setBounds(0, 0, drawabledown.getMinimumWidth(), drawabledown.getMinimumHeight());
        drawableup = getResources().getDrawable(R.mipmap.arrow_up);
        drawableup.setBounds(0, 0, drawableup.getMinimumWidth(), drawableup.getMinimumHeight());

        btnScreen = findViewById(R.id.btnScreen);
        btn_show = findViewById(R.id.btn_show);

        btnSure = findViewById(R.id.btnSure);

        // The save button is shown only with the appEnterpriseView:delete authority, the same
        // permission code saveImage sends. showNextDialog calls onClick(btnSure) directly, so it
        // does not depend on this visibility.
        if (CommonUtils.checkAuthority(this, "code", "appEnterpriseView:delete")) {
            //有权限
            btnSure.setVisibility(View.VISIBLE);
        } else {
            btnSure.setVisibility(View.GONE);

        }
        organizationId = getIntent().getStringExtra("organizationId");
        photo_recycler_view = findViewById(R.id.photo_recycler_view);

        // Dismissing the popup turns the arrow back down. Choosing a type stores its id, applies
        // its maxNum to the adapter, shows its title and reloads that type's images with the
        // progress dialog shown. photoAdapter is created in initData, and the popup calls back
        // here only on a user choice.
        popEnterpriseRealShow = new PopEnterpriseRealShow(btn_show, this, new PopEnterpriseRealShow.toDoWhenPopDimiss() {
            @Override
            public void toDo() {
                btn_show.setCompoundDrawables(null, null, drawabledown, null);
            }
        }, new PopEnterpriseRealShow.toDoClickItem() {
            @Override
            public void toDo(String itemId, String title, int maxNum) {
                imgId = itemId;
                photoAdapter.setMaxNumber(maxNum);
                getByImgId(true);
                btn_show.setText(title);
            }
        });
    }


    @Override
    public void initData() {
        progressDialog = ShowDialog(R.string.please_wait);
        orgId = getIntent().getStringExtra("orgId");
        listImgrows = new ArrayList<>();
        jydId = SharedPrefUtils.getString(this, "jydId", "-1");
        // Blank placeholder for index 0 of listPath. The save logic starts at index 1 and treats a
        // one-entry list as having nothing to save.
        ImgUrl imgUrl = new ImgUrl();
        imgUrl.setTextUrl("");
        imgUrl.setValueUrl("");

        listPath.add(imgUrl);

        photo_recycler_view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        photoAdapter = new PhotoAdapter(this, 1, 0, listPath, networkListPath, true, true);
        photoAdapter.setCallback(this);
        photo_recycler_view.setAdapter(photoAdapter);

        progressDialog.show();
        // Loads the photo types. On success the first type is selected and its images are loaded;
        // on failure a toast shows the server message.
        getDictionaryByType("jydtp");

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNextDialog();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the leave dialog. Returning false without calling super keeps the
        // activity open, so only the dialog's buttons finish it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showNextDialog();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    void setOnListener() {
        btnScreen.setOnClickListener(this);
        btnSure.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();

        if (id == R.id.btnScreen) {
            btn_show.setCompoundDrawables(null, null, drawableup, null);
            popEnterpriseRealShow.showPopu();
        } else if (id == R.id.btnSure) {
            // 先判断是否多次点击，如果多次点击就不做任何响应
            if (!ButtonUtils.isFastDoubleClick(R.id.btnSure, 3000)) {
                // Only the placeholder is present, so there is nothing to upload or save.
                if (listPath.size() == 1) {
                    ToastUtil.showToast(this, getString(R.string.please_chose_img));
                    return;
                }
                // Reset the per-save state so counts, paths and pending uploads from an earlier
                // attempt do not carry into this one.
                progressDialog.show();
                num = 0;
                imgPath = "";
                mlistPath.clear();
                //删除第一个默认值
                for (int i = 1; i < listPath.size(); i++) {
                    //过滤url
                    if (!TextUtils.isEmpty(listPath.get(i).getValueUrl())) {
                        mlistPath.add(listPath.get(i));
                    }
                }
                // With local images, each is uploaded and saveImage waits for the handler to count
                // every result. With none, the stored URLs alone are joined, for example n1 and n2
                // give "n1,n2", and saved at once.
                if (mlistPath.size() != 0) {
                    for (int i = 0; i < mlistPath.size(); i++) {
                        // Each upload response goes to parseUploadResult, which appends the
                        // returned URL to imgPath and signals the handler.
                        uploadPic(mlistPath.get(i).getValueUrl(), progressDialog, new DoWhenUpImgOver() {
                            @Override
                            public void toDo(String str) {
                                parseUploadResult(str);
                            }
                        }, false, "idPhoto");
                    }
                } else {
                    for (int i1 = 0; i1 < networkListPath.size(); i1++) {
                        if (TextUtils.isEmpty(imgPath)) {
                            imgPath = networkListPath.get(i1);
                        } else {
                            imgPath = imgPath + "," + networkListPath.get(i1);
                        }
                    }
                    saveImage();
                }
            }
        }
    }

    private void doClickItem(String id, String name) {


    }


    private final List<GroupByType> groupByTypeList = new ArrayList<>();

    /**
     * Requests the photo type groups for mtype. On success the groups are appended to
     * groupByTypeList and handed to the popup. The first item of the first group becomes imgId,
     * gets a fixed title that is shown on btn_show, and its images are loaded without showing the
     * dialog again. The only call is in initData, so the append runs once.
     */
    private void getDictionaryByType(final String mtype) {
        progressDialog.show();

        final Map<String, String> map = new HashMap<>();
        map.put("type", mtype);
        map.put("permissionCode", "appEnterpriseView:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));

        loadDataPost("https://www.gov-platform.example/app/dictionary/selectGroupByType", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onFailure(String data, int code, String msg, int errorMsg) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }

            @Override
            public void onSuccess(String result, int code, String msg, int total) {
                progressDialog.cancel();
                Gson gson = new Gson();

                List<GroupByType> mlist = gson.fromJson(result, new TypeToken<List<GroupByType>>() {
                }.getType());
                // A null or empty list leaves the popup without entries and imgId unset.
                if (mlist != null) {
                    if (mlist.size() > 0) {
                        groupByTypeList.addAll(mlist);
                        popEnterpriseRealShow.setAdapter(groupByTypeList);
                        if (groupByTypeList.size() > 0
                                && groupByTypeList.get(0).getItem() != null
                                && groupByTypeList.get(0).getItem().size() > 0) {
                            imgId = groupByTypeList.get(0).getItem().get(0).getId();
                            groupByTypeList.get(0).getItem().get(0).setKeyValue("门店照片");
                            btn_show.setText(groupByTypeList.get(0).getItem().get(0).getKeyValue());
                            getByImgId(false);
                        } else {
                            progressDialog.cancel();
                        }
                    }

                }
            }
        }));

    }

    /**
     * Clears every image list, restores the placeholder and refreshes the adapter before the
     * request, so the previous type's images disappear even if loading fails. Local picks not yet
     * saved are dropped too. Each returned URL is appended both to listPath, as a textUrl-only
     * entry, and to networkListPath, so both hold the same order after the placeholder.
     * isShowDialog is false when a caller's dialog is already up or no dialog is wanted.
     */
    private void getByImgId(boolean isShowDialog) {
        if (isShowDialog) {
            progressDialog.show();
        }
        listImgrows.clear();
        networkListPath.clear();
        listPath.clear();
        ImgUrl imgUrl = new ImgUrl();
        imgUrl.setTextUrl("");
        imgUrl.setValueUrl("");
        listPath.add(imgUrl);
        photoAdapter.notifyDataSetChanged();
        final Map<String, String> map = new HashMap<>();
        map.put("type", "" + imgId);
        if (orgId != null) {
            organizationId = orgId;
        }

        map.put("organizationId", organizationId);
        map.put("permissionCode", "appEnterpriseView:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));

        loadDataPost("https://www.gov-platform.example/app/organizationImgDsfxg/getImgByType", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onFailure(String data, int code, String msg, int errorMsg) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }

            @Override
            public void onSuccess(String result, int code, String msg, int total) {
                progressDialog.cancel();
                Gson gson = new Gson();
                List<String> mlist = gson.fromJson(result, new TypeToken<List<String>>() {
                }.getType());
                if (mlist != null) {
                    listImgrows.addAll(mlist);
                }
                for (int i = 0; i < listImgrows.size(); i++) {
                    ImgUrl imgUrl1 = new ImgUrl();
                    imgUrl1.setValueUrl("");
                    imgUrl1.setTextUrl(listImgrows.get(i));
                    listPath.add(imgUrl1);
                    networkListPath.add(listImgrows.get(i));
                }
                photoAdapter.notifyDataSetChanged();
            }
        }));
    }


    /**
     * 保存图片
     */
    private void saveImage() {
        // Posts imgPath for the selected type. On success it reopens the type popup so another
        // type can be filled, sets result 17, and finishes when a dialog set isSubmit. It then
        // reloads the type so the local entries are replaced by their stored URLs. The progress
        // dialog is left open here; the reload's response closes it.
        if (Util.isEmpty(imgId)) {
            ToastUtil.showToast(nowActivity, "请选择上传图片类型");
            return;
        }
        // orgId, when passed, takes precedence over organizationId, as in every request here.
        if (orgId != null) {
            organizationId = orgId;
        }
        final Map<String, String> map = new HashMap<>();
        map.put("type", imgId);
        map.put("organizationId", organizationId);
        map.put("imgs", imgPath);
        map.put("createUser", "" + SharedPrefUtils.getString(nowActivity, "id", "0"));
        map.put("permissionCode", "appEnterpriseView:delete");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));

        loadDataPost("https://www.gov-platform.example/app/organizationImgDsfxg/saveImg", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onFailure(String data, int code, String msg, int errorMsg) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }

            @Override
            public void onSuccess(String result, int code, String msg, int total) {
                ToastUtil.showToast(ShopEnterpriseRealShowActivity.this, R.string.upload_success_up_other_img);
                btn_show.setCompoundDrawables(null, null, drawableup, null);
                popEnterpriseRealShow.showPopu();
                setResult(17);
                if (isSubmit) {
                    finish();
                }
                getByImgId(false);
            }
        }));
    }

    /**
     * 企业实景 提交审核
     */
    private void submitDate() {
        // Asks the server to put the organization under review. Only the organization id and user
        // id are sent, so local picks not yet saved are not sent. On success it shows the server's
        // message, sets result 17 and finishes.
        progressDialog.show();
        if (orgId != null) {
            organizationId = orgId;
        }
        final Map<String, String> map = new HashMap<>();
        map.put("organizationId", organizationId);
        map.put("updateBy", "" + SharedPrefUtils.getString(nowActivity, "id", "0"));
        loadDataPost("https://www.gov-platform.example/app/sysOrganizationDsfxg/submitCheck", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onFailure(String data, int code, String msg, int errorMsg) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }

            @Override
            public void onSuccess(String result, int code, String msg, int total) {
                ToastUtil.showToast(ShopEnterpriseRealShowActivity.this, msg);
                setResult(17);
                finish();
                progressDialog.cancel();
            }
        }));

    }

    /**
     * 解析上传图片返回值
     *
     * @param str 上传图片返回值
     */
    private void parseUploadResult(String str) {
        // An empty response ends this save: the dialog closes and no message reaches the handler,
        // so num stays below the upload count.
        if (TextUtils.isEmpty(str)) {
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();

            return;
        }

        // data holds the stored URL. Encoded slashes are turned back into '/', so "a%2Fb.jpg"
        // becomes "a/b.jpg" before it is joined.
        UploadResultBean uploadResultBean = new Gson().fromJson(str, UploadResultBean.class);
        String url = uploadResultBean.getData();

        if (!TextUtils.isEmpty(url)) {
            url = url.replace("%2F", "/");
            // The first URL goes in without a leading comma; later ones are comma-prefixed.
            if (TextUtils.isEmpty(imgPath)) {
                imgPath = url;
            } else {
                imgPath = imgPath + "," + url;

            }
            // Message 1 hands the counting to the handler, which starts saveImage after the last
            // upload of this save.
            handler.sendEmptyMessage(1);
        } else {
            Log.e(getClass().getSimpleName(), "图片上传失败！");
            progressDialog.cancel();
            Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        List<LocalMedia> mList;
        // 909: camera, 188: album
        if (resultCode == RESULT_OK && (requestCode == 909 || requestCode == 188)) {


            // Only successful camera or album results with data are handled; anything else leaves
            // the list unchanged.
            if (data != null) {
                mList = PictureSelector.obtainSelectorList(data);
                if (mList != null) {
                    if (mList.size() > 0) {
                        // Each picked file is inserted at index 1, right after the placeholder, so
                        // the newest shows first; several files in one result end up in reverse
                        // order. The compressed path is used when the selector compressed the
                        // image.
                        for (LocalMedia localMedia : mList) {
                            ImgUrl imgUrl1 = new ImgUrl();
                            imgUrl1.setTextUrl("");
                            if (localMedia.isCompressed()) {
                                imgUrl1.setValueUrl(localMedia.getCompressPath());
                            } else {
                                imgUrl1.setValueUrl(localMedia.getPath());
                            }
                            listPath.add(1, imgUrl1);
                        }
                        photoAdapter.notifyDataSetChanged();
                    }

                }


            }
        }
    }

    @Override
    public void onCamera() {
        // Opens the camera with request code 909, which onActivityResult accepts.
        PictureSelectorUtils.openCamera(this).forResultActivity(909);
    }

    @Override
    public void onAlbum() {
        // The album allows one image per pick and returns with request code 188.
        PictureSelectionModel pictureSelectionModel = PictureSelectorUtils.openAlbum(this);
        pictureSelectionModel.setMaxSelectNum(1);

        pictureSelectionModel.forResult(188);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Leave dialog used by the back key and the back button. It cannot be cancelled by back or by
     * touching outside, so one of its three views must be used. The close icon only dismisses it,
     * tv_submit saves before leaving, and tv_quit leaves without setting a result.
     */
    private void showNextDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_new_shop, null);
        mDialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.my_dialog_theme))
                .setView(view).setCancelable(false)
                .create();

        ImageView iv_cancel = view.findViewById(R.id.iv_cancel);
        // tv_save holds the layout's tv_submit view, which triggers the save-then-leave path.
        TextView tv_save = view.findViewById(R.id.tv_submit);
        TextView tv_quit = view.findViewById(R.id.tv_quit);
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With images, the save button's upload flow runs and a successful saveImage
                // finishes the activity with result 17. With none, it closes at once.
                mDialog.dismiss();
                setResult(17);
                if (listPath.size() == 1) {
                    finish();
                    return;
                }
                isSubmit = true;
                // Runs the save button's handler directly, so its 3000 ms double-click guard and
                // its empty check apply here as well.
                ShopEnterpriseRealShowActivity.this.onClick(btnSure);
            }
        });
        tv_quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                finish();
            }
        });
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }


    /**
     * Submit dialog opened from the title-bar view. Its tv_save view repeats the btnSure save flow
     * with isSubmit set, and closes the activity at once when only the placeholder is present. Its
     * tv_submit view, held as tv_quit, sends the review request through submitDate.
     */
    private void subMitDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_submit_shop, null);
        mDialogSubmit = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.my_dialog_theme))
                .setView(view).setCancelable(false)
                .create();

        ImageView iv_cancel = view.findViewById(R.id.iv_cancel);
        TextView tv_save = view.findViewById(R.id.tv_save);
        TextView tv_quit = view.findViewById(R.id.tv_submit);
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogSubmit.dismiss();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSubmit = true;
                setResult(17);
                // Uses its own 3000 ms double-click window keyed on R.id.tv_save. A blocked click
                // still sets isSubmit and result 17, and the dialog is still dismissed.
                if (!ButtonUtils.isFastDoubleClick(R.id.tv_save, 3000)) {

                    if (listPath.size() == 1) {
                        finish();
                        return;
                    }
                    // Same reset and split as the save button: local picks are uploaded and
                    // counted by the handler; otherwise the stored URLs are joined and saved at
                    // once.
                    progressDialog.show();
                    num = 0;
                    imgPath = "";
                    mlistPath.clear();
                    //删除第一个默认值
                    for (int i = 1; i < listPath.size(); i++) {
                        //过滤url
                        if (!TextUtils.isEmpty(listPath.get(i).getValueUrl())) {
                            mlistPath.add(listPath.get(i));
                        }
                    }
                    if (mlistPath.size() != 0) {
                        for (int i = 0; i < mlistPath.size(); i++) {
                            uploadPic(mlistPath.get(i).getValueUrl(), progressDialog, new DoWhenUpImgOver() {
                                @Override
                                public void toDo(String str) {
                                    parseUploadResult(str);
                                }
                            }, false, "idPhoto");
                        }
                    } else {
                        for (int i1 = 0; i1 < networkListPath.size(); i1++) {
                            if (TextUtils.isEmpty(imgPath)) {
                                imgPath = networkListPath.get(i1);
                            } else {
                                imgPath = imgPath + "," + networkListPath.get(i1);
                            }
                        }
                        saveImage();
                    }

                }
                // Dismissed once the uploads or the save have started, not when they finish; the
                // progress dialog stays up while they run.
                mDialogSubmit.dismiss();
            }
        });
        tv_quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogSubmit.dismiss();
                // Review is requested without uploading pending local picks; only the organization
                // and user ids are posted.
                submitDate();
            }
        });
        mDialogSubmit.setCanceledOnTouchOutside(false);
        mDialogSubmit.show();
    }
}
