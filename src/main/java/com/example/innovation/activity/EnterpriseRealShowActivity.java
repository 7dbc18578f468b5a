/*
 * Shows and edits the photos stored for one organization, grouped by a photo type chosen from a
 * popup list. On start it loads the type groups, picks the first item of the first group and
 * fetches that type's image URLs into listPath and networkListPath, which the horizontal
 * PhotoAdapter renders. Images taken with the camera or picked from the album are inserted into
 * listPath with a local path. Pressing confirm uploads those local files one at a time through
 * uploadPic, parseUploadResult and the handler, collecting the returned paths in imgPath. After
 * the last upload, or at once when nothing is local, saveImage posts the comma-joined uploaded and
 * existing paths and then reloads the type.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

/**
 * It is registered as the PhotoAdapter's callback, so onCamera and onAlbum are where new images
 * get picked, and onActivityResult receives them.
 */
public class EnterpriseRealShowActivity extends BaseActivity implements PhotoDialogs.PhotoCallback {

    private FrameLayout btnScreen;
    private TextView btn_show;
    private TextView btnSure;

    /**
     * 工具类
     */
    private PhotoUtils photoUtils;
    /**
     * Arrow icons for btn_show: up while the type popup is open, down after it is dismissed.
     */
    private Drawable drawabledown, drawableup;

    private ProgressDialog progressDialog;

    /**
     * Organization id read from shared preferences, "-1" when absent; it is sent as organizationId
     * both when fetching and when saving.
     */
    private String jydId;
    private List<String> listImgrows;
    /**
     * True only when the user holds "appEnterpriseView:delete". It controls the confirm button,
     * the leading empty entry of listPath and the adapter's edit mode.
     */
    private boolean mCanEdit;
    private PopEnterpriseRealShow popEnterpriseRealShow;
    /**
     * Server paths of the images already stored for the current type; they are re-sent after any
     * new uploads so the save keeps them.
     */
    private final ArrayList<String> networkListPath = new ArrayList<>();
    /**
     * Adapter data. When editable, index 0 is an entry with empty text and value URLs. Locally
     * picked images (value URL set) are inserted at index 1, and fetched images (text URL set,
     * value URL empty) come after them.
     */
    private final ArrayList<ImgUrl> listPath = new ArrayList<>();
    /**
     * Local images to upload in the current save, copied from listPath in display order; num
     * indexes into this list.
     */
    private final ArrayList<ImgUrl> mlistPath = new ArrayList<>();
    private PhotoAdapter photoAdapter;
    private RecyclerView photo_recycler_view;
    /**
     * 上传的类型ID
     */
    private String imgId;
    /**
     * 展示所有的类型
     */
    private final List<GroupByType> groupByTypeList = new ArrayList<>();

    @Override
    public int setContentViewId() {
        return R.layout.activity_enterprise_real_show;
    }

    @Override
    void initView() {
        tvTitle.setText(getString(R.string.enterprise_real_show));

        photoUtils = new PhotoUtils(this);

        Drawable drawable = getResources().getDrawable(R.mipmap.arrow_down);
        drawabledown = drawable;
        // Bounds are set here because setCompoundDrawables draws a drawable only with its bounds
        // already set.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        Drawable drawable2 = getResources().getDrawable(R.mipmap.arrow_up);
        drawableup = drawable2;
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());

        btnScreen = findViewById(R.id.btnScreen);

        btn_show = findViewById(R.id.btn_show);
        btnSure = findViewById(R.id.btnSure);
        // The edit permission is checked once here, before initData reads mCanEdit to build
        // listPath and the adapter.
        mCanEdit = CommonUtils.checkAuthority(this, "code", "appEnterpriseView:delete");
        if (mCanEdit) {
            btnSure.setVisibility(View.VISIBLE);
        } else {
            btnSure.setVisibility(View.GONE);
        }

        photo_recycler_view = findViewById(R.id.photo_recycler_view);

        // Dismissing the popup turns the arrow back down. Picking an item switches imgId and the
        // adapter's max count, then reloads that type with the dialog shown.
        popEnterpriseRealShow = new PopEnterpriseRealShow(btn_show, this,
                new PopEnterpriseRealShow.toDoWhenPopDimiss() {
                    @Override
                    public void toDo() {
                        btn_show.setCompoundDrawables(null, null, drawabledown, null);
                    }
                }, new PopEnterpriseRealShow.toDoClickItem() {
            @Override
            public void toDo(String itemIds, String title, int maxNumber) {
                imgId = itemIds;
                photoAdapter.setMaxNumber(maxNumber);
                getByImgId(true);
                btn_show.setText(title);
            }
        });
    }

    @Override
    public void initData() {

        progressDialog = ShowDialog(R.string.please_wait);
        listImgrows = new ArrayList<>();

        jydId = SharedPrefUtils.getString(this, "jydId", "-1");
        // The empty entry is added before the adapter is created, so index 0 is reserved from the
        // first draw.
        if (mCanEdit) {
            ImgUrl imgUrlEnd = new ImgUrl();
            imgUrlEnd.setTextUrl("");
            imgUrlEnd.setValueUrl("");
            listPath.add(imgUrlEnd);
        }
        photo_recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoAdapter = new PhotoAdapter(this, 1, 0, listPath, networkListPath, mCanEdit, true);
        photoAdapter.setCallback(this);
        photo_recycler_view.setAdapter(photoAdapter);
        progressDialog.show();
        getDictionaryByType("jydtp");
    }

    @Override
    void setOnListener() {
        btnScreen.setOnClickListener(this);
        btnSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btnScreen:
                btn_show.setCompoundDrawables(null, null, drawableup, null);
                //添加pop界面
                popEnterpriseRealShow.showPopu();
                break;
            case R.id.btnSure:
                // A second press within 3000 ms is ignored, so one save cannot start two upload
                // chains.
                if (ButtonUtils.isFastDoubleClick(R.id.btnSure, 3000L)) {
                    return;
                }
                // With only the index-0 entry left, there is no image at all, neither local nor
                // fetched, so the save stops with a toast.
                if (listPath.size() == 1) {
                    ToastUtil.showToast(this, getString(R.string.please_chose_img));
                    return;
                }
                progressDialog.show();
                // num and imgPath are reset so that paths from an earlier save do not end up in
                // this one.
                num = 0;
                imgPath = "";
                mlistPath.clear();
                // The loop starts at 1 to skip the empty entry. Only entries with a value URL are
                // local files; fetched ones have it empty.
                for (int i = 1; i < listPath.size(); i++) {
                    if (!TextUtils.isEmpty(listPath.get(i).getValueUrl())) {
                        mlistPath.add(listPath.get(i));
                    }
                }
                // Only the first file is uploaded here; each later one is started by the handler
                // after the previous result is parsed.
                if (mlistPath.size() != 0) {
                    uploadPic(mlistPath.get(num).getValueUrl(),
                            progressDialog, new DoWhenUpImgOver() {
                                @Override
                                public void toDo(String result) {
                                    parseUploadResult(result);
                                }
                            }, false, "idPhoto");
                } else {
                    // Nothing local to upload: the existing paths are joined directly, e.g.
                    // ["a","b"] gives "a,b".
                    for (int i = 0; i < networkListPath.size(); i++) {
                        if (TextUtils.isEmpty(imgPath)) {
                            imgPath = networkListPath.get(i);
                        } else {
                            imgPath = imgPath + "," + networkListPath.get(i);
                        }
                    }
                    saveImage();
                }
                break;
        }
    }

    private void doClickItem(String keyValue1, String keyValue2) {

    }

    /**
     * 获取图片类型
     */
    private void getDictionaryByType(final String mtype) {
        progressDialog.show();
        Map<String, String> parms = new HashMap<String, String>();
        parms.put("type", mtype);
        parms.put("permissionCode", "appEnterpriseView:select");
        parms.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        parms.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        // The returned groups are appended to groupByTypeList without clearing it; initData is the
        // only caller, so the list is filled once.
        loadDataPost("https://www.service.example/app/dictionary/selectGroupByType", parms, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int page, String msg, int errorCode) {
                progressDialog.cancel();

                List<GroupByType> groupByType = new Gson().fromJson(result, new TypeToken<List<GroupByType>>() {
                }.getType());
                if (groupByType != null && groupByType.size() > 0) {
                    groupByTypeList.addAll(groupByType);
                    popEnterpriseRealShow.setAdapter(groupByTypeList);
                    // Defaults to the first item of the first group. Its label is overwritten with
                    // the fixed text "门店照片" before it is shown on btn_show. Passing false means
                    // the image fetch runs without reopening the dialog that was cancelled above.
                    if (groupByTypeList.size() > 0 && groupByTypeList.get(0).getItem() != null && groupByTypeList.get(0).getItem().size() > 0) {
                        imgId = groupByTypeList.get(0).getItem().get(0).getId();
                        groupByTypeList.get(0).getItem().get(0).setKeyValue("门店照片");
                        btn_show.setText(groupByTypeList.get(0).getItem().get(0).getKeyValue());
                        getByImgId(false);
                    } else {
                        progressDialog.cancel();
                    }
                }
            }

            @Override
            public void onFailure(String result, int page, String msg, int errorCode) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * 获取图片
     */
    private void getByImgId(boolean isShowDialog) {
        if (isShowDialog) {
            progressDialog.show();
        }
        // All three lists are cleared and the empty entry rebuilt, so local picks not yet saved
        // are dropped when the type changes.
        listImgrows.clear();
        networkListPath.clear();
        listPath.clear();
        if (mCanEdit) {
            ImgUrl imgUrlEnd = new ImgUrl();
            imgUrlEnd.setTextUrl("");
            imgUrlEnd.setValueUrl("");
            listPath.add(imgUrlEnd);
            photoAdapter.notifyDataSetChanged();
        }
        Map<String, String> parms = new HashMap<>();
        parms.put("type", "" + imgId);
        parms.put("organizationId", "" + jydId);
        parms.put("permissionCode", "appEnterpriseView:select");
        parms.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        parms.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.service.example/app/organization/getImgByType", parms, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int page, String msg, int errorCode) {
                progressDialog.cancel();
                List<String> czmxBeen = new Gson().fromJson(result, new TypeToken<List<String>>() {
                }.getType());
                if (czmxBeen != null) {
                    listImgrows.addAll(czmxBeen);
                }
                // Each URL becomes an ImgUrl with only the text URL set, which marks it as already
                // stored. It is also added to networkListPath, so both lists keep the same order.
                for (int i = 0; i < listImgrows.size(); i++) {
                    ImgUrl imgUrl = new ImgUrl();
                    imgUrl.setValueUrl("");
                    imgUrl.setTextUrl(listImgrows.get(i));
                    listPath.add(imgUrl);
                    networkListPath.add(listImgrows.get(i));
                }
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String result, int page, String msg, int errorCode) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    private void saveImage() {
        // Without a selected type nothing is posted.
        if (Util.isEmpty(imgId)) {
            ToastUtil.showToast(nowActivity, "请选择上传图片类型");
            return;
        }
        Map<String, String> parms = new HashMap<>();
        parms.put("type", imgId);
        parms.put("organizationId", jydId + "");
        // imgs is the comma-separated path list built either by the confirm click or by the
        // handler.
        parms.put("imgs", imgPath);
        parms.put("createUser", "" + SharedPrefUtils.getString(nowActivity, "id", "0"));
        parms.put("permissionCode", "appEnterpriseView:delete");
        parms.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        parms.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.service.example/app/organization/saveImg", parms, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int page, String msg, int errorCode) {
                // On success the type popup is reopened and the current type reloaded. The
                // progress dialog still open from the confirm click is closed by that reload's
                // callback.
                ToastUtil.showToast(EnterpriseRealShowActivity.this, R.string.upload_success_up_other_img);
                btn_show.setCompoundDrawables(null, null, drawableup, null);
                //添加pop界面
                popEnterpriseRealShow.showPopu();
                getByImgId(false);
            }

            @Override
            public void onFailure(String result, int page, String msg, int errorCode) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * ****************************************************
     * 图片上传
     **************************************************************
     */
    private int num = 0;
    /**
     * Comma-joined server paths built during a save: uploaded paths first, in mlistPath order,
     * then every path in networkListPath.
     */
    private String imgPath = "";
    /**
     * The handler is created in a field initializer, so it is bound to the thread constructing the
     * activity, the main thread. Each what == 1 message marks one finished upload. Trace with
     * mlistPath [A,B] and network [N]: A uploads and imgPath becomes "A", num becomes 1; B uploads
     * and imgPath becomes "A,B", num becomes 2, which equals the size; imgPath becomes "A,B,N" and
     * saveImage runs.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                num++;
                if (num == mlistPath.size()) {
                    for (int i = 0; i < networkListPath.size(); i++) {
                        // imgPath is non-empty here because at least one upload succeeded, so each
                        // network path gets a leading comma.
                        imgPath += ("," + networkListPath.get(i));
                    }
                    saveImage();
                } else {
                    uploadPic(mlistPath.get(num).getValueUrl(), progressDialog, new DoWhenUpImgOver() {
                        @Override
                        public void toDo(String result) {
                            parseUploadResult(result);
                        }
                    }, false, "idPhoto");
                }
            }
        }
    };

    private final List<MetaDataRows> metaDataRows = new ArrayList<>();

    /**
     * An empty response or empty data stops the chain: the dialog is closed and a toast shown, but
     * no message is sent. The remaining files are not uploaded and nothing is saved. A returned
     * path has "%2F" decoded to "/", e.g. "a%2Fb.jpg" becomes "a/b.jpg".
     */
    private void parseUploadResult(String result) {
        if (TextUtils.isEmpty(result)) {
            Log.e(this.getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        UploadResultBean resultBean = new Gson().fromJson(result, UploadResultBean.class);
        String resultPath = resultBean.getData();
        if (!TextUtils.isEmpty(resultPath)) {
            resultPath = resultPath.replace("%2F", "/");
            if (TextUtils.isEmpty(imgPath)) {
                imgPath = resultPath;
            } else {
                imgPath = imgPath + "," + resultPath;
            }
            handler.sendEmptyMessage(1);
        } else {
            Log.e(this.getClass().getSimpleName(), "图片上传失败！");
            progressDialog.cancel();
            Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 909 and 188 are the request codes used by onCamera and onAlbum. The compressed path
            // is preferred when the picker produced one.
            if ((requestCode == 909
                    || requestCode == 188) && data != null) {
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                if (null != selectList && selectList.size() > 0) {
                    for (LocalMedia media : selectList) {
                        ImgUrl imgUrl = new ImgUrl();
                        imgUrl.setTextUrl("");
                        if (media.isCompressed()) {
                            imgUrl.setValueUrl(media.getCompressPath());
                        } else {
                            imgUrl.setValueUrl(media.getPath());
                        }
                        // Inserting at index 1 keeps the empty entry first and puts new picks
                        // ahead of fetched images; with several results, each later one lands in
                        // front of the earlier ones.
                        listPath.add(1, imgUrl);
                    }
                    photoAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onCamera() {
        PictureSelectorUtils
                .openCamera(this)
                .forResultActivity(909);
    }

    @Override
    public void onAlbum() {
        PictureSelectionModel model = PictureSelectorUtils
                .openAlbum(this);
        // The album returns at most one image per pick.
        model.setMaxSelectNum(1);
        model.forResult(188);
    }
}
