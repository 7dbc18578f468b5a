/*
 * Shows and edits the storefront photos of one organization, grouped by photo type. On start it
 * fetches the type dictionary, selects the first type and loads that type's stored image paths,
 * and picking another type in the popup reloads them. New photos from camera or album become local
 * entries. The save button uploads each local file, joins the returned server paths and the
 * already stored paths into one comma-joined string, and posts it for the selected type. The click
 * handler, the upload callbacks and the Handler all share listPath, networkListPath, num and
 * imgPath, so a save resets them before its uploads start.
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

public class ThirdEnterpriseRealShowActivity extends BaseActivity implements PhotoDialogs.PhotoCallback {

    /**
     * Server paths of the images already stored for the current type, kept in the same order as
     * the network entries of listPath and appended to imgPath after uploads.
     */
    private final ArrayList<String> networkListPath = new ArrayList<>();
    /**
     * Adapter data: index 0 holds a placeholder with empty text and value URL. Network images
     * after it have only textUrl set, and local picks have only valueUrl set.
     */
    private final ArrayList<ImgUrl> listPath = new ArrayList<>();
    /**
     * Local entries chosen for upload in the current save; its size is the count the Handler waits
     * for.
     */
    private final ArrayList<ImgUrl> mlistPath = new ArrayList<>();
    private final List<MetaDataRows> metaDataRows = new ArrayList<>();

    private RecyclerView photo_recycler_view;
    private RecyclerView.LayoutManager layoutManager;
    private PhotoAdapter photoAdapter;

    private PhotoUtils photoUtils;

    /**
     * Comma-joined image paths sent as the imgs parameter; each save rebuilds it from empty.
     */
    private String imgPath = "";
    /**
     * Number of upload results received so far in the current save.
     */
    private int num = 0;
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each successful upload posts message 1. Only when the count matches the number of
            // local files are the stored network paths appended and the save sent. Example: two
            // local files returning p1 and p2, plus one stored path a, give p1, then p1,p2, and
            // finally p1,p2,a. A failed upload sends no message, so the save never runs.
            if (msg.what == 1) {
                num++;
                if (num == mlistPath.size()) {
                    //上传已经完成
                    for (int i = 0; i < networkListPath.size(); i++) {
                        imgPath = imgPath + "," + networkListPath.get(i);
                    }
                    saveImage();
                }
            }
        }

        ;
    };

    private TextView btn_show;
    private FrameLayout btnScreen;
    private TextView btnSure;
    private PopEnterpriseRealShow popEnterpriseRealShow;
    private final List<GroupByType> groupByTypeList = new ArrayList<>();
    private Drawable drawableup;
    private Drawable drawabledown;
    private String imgId;
    private String jydId;
    private ProgressDialog progressDialog;

    @Override
    void initView() {
        tvTitle.setText(getString(R.string.enterprise_real_show));
        photoUtils = new PhotoUtils(this);
        // The arrow icons need bounds set before setCompoundDrawables can draw them; the down
        // arrow marks a closed popup and the up arrow an open one.
        drawabledown = getResources().getDrawable(R.mipmap.arrow_down);
        drawabledown.setBounds(0, 0, drawabledown.getMinimumWidth(), drawabledown.getMinimumHeight());
        drawableup = getResources().getDrawable(R.mipmap.arrow_up);
        drawableup.setBounds(0, 0, drawableup.getMinimumWidth(), drawableup.getMinimumHeight());

        btnScreen = findViewById(R.id.btnScreen);
        btn_show = findViewById(R.id.btn_show);
        btnSure = findViewById(R.id.btnSure);

        // The save button is shown only to users holding the same delete permission code that
        // saveImage sends.
        if (CommonUtils.checkAuthority(this, "code", "appEnterpriseView:delete")) {
            btnSure.setVisibility(View.VISIBLE);
        } else {
            btnSure.setVisibility(View.GONE);
        }

        photo_recycler_view = findViewById(R.id.photo_recycler_view);
        // Dismissing the popup resets the arrow. Choosing an item switches the current type, caps
        // the adapter at that item's max count, reloads its images with the progress dialog and
        // shows the item name.
        popEnterpriseRealShow = new PopEnterpriseRealShow(btn_show, this, new PopEnterpriseRealShow.toDoWhenPopDimiss() {
            @Override
            public void toDo() {
                btn_show.setCompoundDrawables(null, null, drawabledown, null);

            }
        }, new PopEnterpriseRealShow.toDoClickItem() {
            @Override
            public void toDo(String itemId, String name, int max) {
                imgId = itemId;
                photoAdapter.setMaxNumber(max);
                getByImgId(true);
                btn_show.setText(name);
            }
        });
    }

    @Override
    public void initData() {
        progressDialog = ShowDialog(R.string.please_wait);
        // Must exist before getByImgId runs, because that method clears it on every load.
        listImgrows = new ArrayList<>();
        jydId = getIntent().getStringExtra("orgId");

        // Placeholder at index 0 of listPath; new picks are inserted after it.
        ImgUrl detail = new ImgUrl();
        detail.setTextUrl("");
        detail.setValueUrl("");
        listPath.add(detail);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        photo_recycler_view.setLayoutManager(layoutManager);
        photoAdapter = new PhotoAdapter(this, 1, 0, listPath, networkListPath, true, true);
        photoAdapter.setCallback(this);
        photo_recycler_view.setAdapter(photoAdapter);
        progressDialog.show();
        // Loading starts with the type dictionary, and the image request follows from its
        // callback.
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
                popEnterpriseRealShow.showPopu();
                break;
            case R.id.btnSure:
                // Presses within 3000 ms of the last one are ignored, so one save cannot start
                // twice.
                if (!ButtonUtils.isFastDoubleClick(R.id.btnSure, 3000)) {
                    // A size of 1 means only the placeholder is present, so there is nothing to
                    // save.
                    if (listPath.size() == 1) {
                        ToastUtil.showToast(this, getString(R.string.please_chose_img));
                        return;
                    }
                    progressDialog.show();
                    // Reset the shared upload state before any upload callback can touch it.
                    num = 0;
                    imgPath = "";
                    mlistPath.clear();
                    // Skip the placeholder at index 0 and keep only local entries; network entries
                    // have an empty valueUrl and are already on the server.
                    for (int i = 1; i < listPath.size(); i++) {
                        if (!TextUtils.isEmpty(listPath.get(i).getValueUrl())) {
                            mlistPath.add(listPath.get(i));
                        }
                    }
                    if (mlistPath.size() != 0) {
                        for (int i = 0; i < mlistPath.size(); i++) {
                            uploadPic(mlistPath.get(i).getValueUrl(), progressDialog, new DoWhenUpImgOver() {
                                @Override
                                public void toDo(String results) {
                                    //处理results
                                    parseUploadResult(results);
                                }
                            }, false, "idPhoto");
                        }
                    } else {
                        // No new files: the stored paths are joined directly, with no leading
                        // comma, and saved. Example: a and b give a,b.
                        for (int i = 0; i < networkListPath.size(); i++) {
                            if (TextUtils.isEmpty(imgPath)) {
                                imgPath = networkListPath.get(i);
                            } else {
                                imgPath = imgPath + "," + networkListPath.get(i);
                            }
                        }
                        saveImage();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * @Description 请求字典接口
     * @Param [mtype]
     * @return void
     **/
    private void getDictionaryByType(final String mtype) {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("type", mtype);
        map.put("permissionCode", "appEnterpriseView:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://service.example/app/dictionary/selectGroupByType", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String Object, int code, String msg, int total) {
                progressDialog.cancel();
                // The response body is parsed as a JSON array of groups, and the results are added
                // to groupByTypeList without clearing it first.
                List<GroupByType> listData = new Gson().fromJson(Object, new TypeToken<List<GroupByType>>() {
                }.getType());
                if (listData != null && listData.size() > 0) {
                    groupByTypeList.addAll(listData);
                    popEnterpriseRealShow.setAdapter(groupByTypeList);
                    // The default selection is the first item of the first group; its display name
                    // is replaced by a fixed label before it is shown.
                    if (groupByTypeList.size() > 0 && groupByTypeList.get(0).getItem() != null && groupByTypeList.get(0).getItem().size() > 0) {
                        imgId = groupByTypeList.get(0).getItem().get(0).getId();
                        groupByTypeList.get(0).getItem().get(0).setKeyValue("门店照片");
                        btn_show.setText(groupByTypeList.get(0).getItem().get(0).getKeyValue());
                        getByImgId(false);
                    } else {
                        // There is no item to select, so no image request follows.
                        progressDialog.cancel();
                    }
                }
            }

            @Override
            public void onFailure(String Object, int code, String msg, int total) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    private List<String> listImgrows;

    /**
     * @Description 通过图片ID获取图片
     * @Param [isClick]
     * @return void
     **/
    private void getByImgId(boolean isClick) {
        // A click-driven load shows the dialog itself; false leaves the dialog as the caller set
        // it.
        if (isClick) {
            progressDialog.show();
        }
        // Clear all three lists, restore the lone placeholder and refresh at once, so the previous
        // type's images, including unsaved local picks, disappear before the response arrives.
        listImgrows.clear();
        networkListPath.clear();
        listPath.clear();
        ImgUrl detail = new ImgUrl();
        detail.setTextUrl("");
        detail.setValueUrl("");
        listPath.add(detail);
        photoAdapter.notifyDataSetChanged();
        Map<String, String> map = new HashMap<>();
        // The "" + concatenation turns a null imgId or jydId into the text null instead of
        // throwing.
        map.put("type", "" + imgId);
        map.put("organizationId", "" + jydId);
        map.put("permissionCode", "appEnterpriseView:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(ThirdEnterpriseRealShowActivity.this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(ThirdEnterpriseRealShowActivity.this, "organizationId", ""));
        loadDataPost("https://service.example/app/organization/getImgByType", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String Object, int code, String msg, int total) {
                progressDialog.cancel();
                List<String> datalist = new Gson().fromJson(Object, new TypeToken<List<String>>() {
                }.getType());
                // Gson returns null for an empty body, and in that case only the placeholder
                // remains.
                if (datalist != null) {
                    listImgrows.addAll(datalist);
                }
                // Each stored path becomes a network entry in listPath and a matching entry in
                // networkListPath, so both lists keep the same order.
                for (int i = 0; i < listImgrows.size(); i++) {
                    ImgUrl detail = new ImgUrl();
                    detail.setValueUrl("");
                    detail.setTextUrl(listImgrows.get(i));
                    listPath.add(detail);
                    networkListPath.add(listImgrows.get(i));
                }
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String Object, int code, String msg, int total) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * @Description 保存服务器接口
     * @Param []
     * @return void
     **/
    private void saveImage() {
        // Without a selected type nothing is sent and the dialog is dismissed.
        if (Util.isEmpty(imgId)) {
            progressDialog.cancel();
            ToastUtil.showToast(nowActivity, "请选择上传图片类型");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("type", imgId);
        map.put("organizationId", "" + jydId);
        map.put("imgs", imgPath);
        map.put("createUser", "" + SharedPrefUtils.getString(nowActivity, "id", "0"));
        map.put("permissionCode", "appEnterpriseView:delete");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://service.example/app/organization/saveImg", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String Object, int code, String msg, int total) {
                // On success the dialog stays open until the following getByImgId reload cancels
                // it. The popup is reopened so another type can be chosen next.
                ToastUtil.showToast(ThirdEnterpriseRealShowActivity.this, R.string.upload_success_up_other_img);
                btn_show.setCompoundDrawables(null, null, drawableup, null);
                popEnterpriseRealShow.showPopu();
                getByImgId(false);
            }

            @Override
            public void onFailure(String Object, int code, String msg, int total) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * @Description 解析图片上传返回的结果
     * @Param [result]
     * @return void
     **/
    private void parseUploadResult(String result) {
        String filePath;
        // An empty result cancels the dialog, and because no message is sent the Handler never
        // reaches the save.
        if (TextUtils.isEmpty(result)) {
            Log.e(this.getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
        } else {
            UploadResultBean uploadResultBean = new Gson().fromJson(result, UploadResultBean.class);
            filePath = uploadResultBean.getData();
            if (!TextUtils.isEmpty(filePath)) {
                //图片链接中存在%2F 实际路径为 /
                filePath = filePath.replace("%2F", "/");
                //得到上传的结果路径 存储起来
                if (TextUtils.isEmpty(imgPath)) {
                    imgPath = filePath;
                } else {
                    imgPath = imgPath + "," + filePath;
                }
                // Counts this upload toward the total the Handler waits for.
                handler.sendEmptyMessage(1);
            } else {
                Log.e(this.getClass().getSimpleName(), "图片上传失败！");
                progressDialog.cancel();
                Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 909 is the request code from onCamera and 188 the one from onAlbum; other results are
        // ignored.
        if (resultCode == RESULT_OK && (requestCode == 909 || requestCode == 188)) {
            if (data != null) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                if (selectList != null && selectList.size() > 0) {
                    for (LocalMedia media : selectList) {
                        ImgUrl detail = new ImgUrl();
                        detail.setTextUrl("");
                        // Prefer the compressed file when the picker produced one.
                        if (media.isCompressed()) {
                            detail.setValueUrl(media.getCompressPath());
                        } else {
                            detail.setValueUrl(media.getPath());
                        }
                        // Inserting at index 1 keeps the placeholder first and puts each newer
                        // pick ahead of older entries.
                        listPath.add(1, detail);
                    }
                    photoAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onCamera() {
        PictureSelectorUtils.openCamera(this).forResultActivity(909);
    }

    @Override
    public void onAlbum() {
        PictureSelectionModel model = PictureSelectorUtils.openAlbum(this);
        // The album returns one image per pick; more images are added by picking again.
        model.setMaxSelectNum(1);
        model.forResult(188);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_enterprise_real_show;
    }
}
