/*
 * Shows an enterprise's on-site photos for one picture type at a time, lets the user add local
 * photos, and saves the combined set back to the server. initData loads the type dictionary,
 * selects its first item and fetches that type's image paths through getByImgId; choosing another
 * item in the popup changes imgId and fetches again. listPath feeds the adapter, with a
 * placeholder at index 0, server images marked by a text URL and local picks by a value URL. On
 * confirm, local files are uploaded in parallel, and each returned path is appended to imgPath by
 * parseUploadResult. The handler counts finished uploads and, after the last one, adds the
 * existing server paths and calls saveImage.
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
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.common.PhotoDialogs;
import com.example.innovation.utils.ButtonUtils;
import com.example.innovation.utils.CommonUtils;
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
 * 功能描述：企业实景图片
 */
public class QiyeRealShowActivity extends BaseActivity implements PhotoDialogs.PhotoCallback {

    // 弹窗
    private PopEnterpriseRealShow popEnterpriseRealShow;
    // 弹窗条目点击修改图片，刷新适配器数据
    private PhotoAdapter photoAdapter;
    // 向下的箭头
    private Drawable drawabledown;
    // 向上的箭头
    private Drawable drawableup;
    // 旋转箭头的控件
    private TextView btn_show;
    // 点击控件，弹窗显示
    private FrameLayout btnScreen;
    // 确定上传的业主id
    private String jydId;
    // 上传图片的id
    private String imgId;
    // 获取到的网络图片列表
    private final ArrayList<String> networkListPath = new ArrayList<>();
    // 本地上传的数据，已经获取到的网络路径数据
    private final ArrayList<ImgUrl> listPath = new ArrayList<>();
    // 筛选未上传的采集图片
    private final ArrayList<ImgUrl> mlistPath = new ArrayList<>();
    // 类型列表
    private final List<GroupByType> groupByTypeList = new ArrayList<>();
    // 上传接口返回的路径拼接
    private String imgPath = "";
    // 网络请求进度条
    private ProgressDialog progressDialog;
    // 确定按钮
    private TextView btnSure;
    // 从后台获取到的数据集合
    private List<String> listImgrows;
    // 一共上传的图片数量
    private int num = 0;
    // 上传图片列表
    private RecyclerView photo_recycler_view;
    // 是否有更新数据
    private boolean mChangeData;
    // 图片列表请求序号，只处理最新一次请求的返回
    private int loadSeq;

    @Override
    public int setContentViewId() {
        // Layout inflated by BaseActivity for this screen.
        return R.layout.activity_enterprise_real_show;
    }

    @Override
    void initView() {
        tvTitle.setText(getString(R.string.enterprise_real_show));
        // 获取完图片之后的状态图片
        drawabledown = getResources().getDrawable(R.mipmap.arrow_down);
        // Bounds must be set by hand because setCompoundDrawables, unlike the intrinsic-bounds
        // variant, draws nothing for a drawable with empty bounds; the same applies to the up
        // arrow below.
        drawabledown.setBounds(0, 0, drawabledown.getMinimumWidth(), drawabledown.getMinimumHeight());
        drawableup = getResources().getDrawable(R.mipmap.arrow_up);
        drawableup.setBounds(0, 0, drawableup.getMinimumWidth(), drawableup.getMinimumHeight());
        btnScreen = findViewById(R.id.btnScreen);
        btn_show = findViewById(R.id.btn_show);
        btnSure = findViewById(R.id.btnSure);
        // The confirm button appears only when the user holds the same delete permission code that
        // saveImage later sends to the server.
        if (CommonUtils.checkAuthority(this, "code", "appEnterpriseView:delete")) {
            btnSure.setVisibility(View.VISIBLE);
        } else {
            btnSure.setVisibility(View.GONE);
        }
        photo_recycler_view = findViewById(R.id.photo_recycler_view);
        // 点击标题弹窗
        popEnterpriseRealShow = new PopEnterpriseRealShow(btn_show, this, () -> btn_show.setCompoundDrawables(null, null, drawabledown, null), new PopEnterpriseRealShow.toDoClickItem() {
            @Override
            public void toDo(String itemId, String title, int maxNum) {
                // An item click replaces the current type, applies its maximum count to the
                // adapter and reloads with the progress dialog; this relies on photoAdapter, which
                // initData creates, existing before the popup can be used.
                imgId = itemId;
                photoAdapter.setMaxNumber(maxNum);
                getByImgId(true);
                btn_show.setText(title);
            }
        });
    }

    @Override
    public void initData() {
        // One dialog instance is shared by every request and upload, so any of their callbacks may
        // cancel it.
        progressDialog = ShowDialog(R.string.please_wait);
        listImgrows = new ArrayList<>();
        // The id extra is sent as organizationId both when loading and when saving images.
        jydId = getIntent().getStringExtra("id");
        ImgUrl imgUrl = new ImgUrl();
        imgUrl.setTextUrl("");
        imgUrl.setValueUrl("");
        // Index 0 is a placeholder with both URLs empty; every loop over listPath starts at 1, and
        // a size of 1 means no photo is listed.
        listPath.add(imgUrl);
        photo_recycler_view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The adapter receives listPath and networkListPath themselves, so the code changes those
        // lists in place and then calls notifyDataSetChanged.
        photoAdapter = new PhotoAdapter(this, 1, 0, listPath, networkListPath, true, true);
        photoAdapter.setCallback(this);
        photo_recycler_view.setAdapter(photoAdapter);
        progressDialog.show();
        // The progress dialog is shown before the dictionary request; that request's callbacks
        // cancel it.
        getDictionaryByType("jydtp");
    }

    @Override
    void setOnListener() {
        btnScreen.setOnClickListener(this);
        btnSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                backToPre();
                break;
            }
            case R.id.btnScreen: {
                btn_show.setCompoundDrawables(null, null, drawableup, null);
                popEnterpriseRealShow.showPopu();
                break;
            }
            case R.id.btnSure: {
                // Clicks within three seconds of the previous one are ignored, so a submit cannot
                // start twice while uploads are running.
                if (ButtonUtils.isFastDoubleClick(R.id.btnSure, 3000L)) {
                    return;
                }
                if (listPath.size() == 1) {
                    ToastUtil.showToast(this, getString(R.string.please_chose_img));
                    return;
                } else {
                    progressDialog.show();
                    // These accumulators are reset for each submit because the handler compares
                    // num with the size of mlistPath.
                    num = 0;
                    imgPath = "";
                    mlistPath.clear();
                }
                // Server entries have an empty value URL, so only local picks that have not been
                // uploaded pass this filter.
                for (int i = 1; i < listPath.size(); i++) {
                    if (!TextUtils.isEmpty(listPath.get(i).getValueUrl())) {
                        mlistPath.add(listPath.get(i));
                    }
                }
                if (mlistPath.size() != 0) {
                    for (int i = 0; i < mlistPath.size(); i++) {
                        // Uploads start together, and paths are appended to imgPath in the order
                        // their responses arrive, not in list order.
                        uploadPic(mlistPath.get(i).getValueUrl(), progressDialog, new DoWhenUpImgOver() {
                            @Override
                            public void toDo(String result) {
                                parseUploadResult(result);
                            }
                        }, false, "idPhoto");
                    }
                } else {
                    // With no local picks the server paths are simply joined again, e.g. "a" and
                    // "b" become "a,b", and saved as they are.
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
            default:

        }
    }


    /**
     * 请求类型列表
     *
     * @param mtype
     */
    private void getDictionaryByType(final String mtype) {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("type", mtype);
        map.put("permissionCode", "appEnterpriseView:select");
        // The user id falls back to "-1" and the organization to an empty string when they are not
        // stored.
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://server.example/zsagov/app/dictionary/selectGroupByType", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String erron, int currentcount, String msg,
                                  int serverCode) {
                progressDialog.cancel();
                List<GroupByType> list = new Gson().fromJson(erron, new TypeToken<List<GroupByType>>() {
                }.getType());
                // A null or empty result leaves the popup without a list and imgId unset, so
                // saveImage will then refuse to send.
                if (list != null && list.size() > 0) {
                    groupByTypeList.addAll(list);
                    popEnterpriseRealShow.setAdapter(groupByTypeList);
                    // The default selection is the first item of the first group; its label is
                    // replaced with a fixed text before it is shown in the title.
                    if (groupByTypeList.size() > 0 && groupByTypeList.get(0).getItem() != null && groupByTypeList.get(0).getItem().size() > 0) {
                        imgId = groupByTypeList.get(0).getItem().get(0).getId();
                        groupByTypeList.get(0).getItem().get(0).setKeyValue("门店照片");
                        btn_show.setText(groupByTypeList.get(0).getItem().get(0).getKeyValue());
                        // False means this load does not show the progress dialog again.
                        getByImgId(false);
                    } else {
                        progressDialog.cancel();
                    }
                }
            }

            @Override
            public void onFailure(String erron, int currentcount, String msg,
                                  int serverCode) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }


    /**
     * 加载真实图片
     */
    private void getByImgId(boolean isShowDialog) {
        if (isShowDialog) {
            progressDialog.show();
        }
        // Clearing before the request leaves only the placeholder visible until the response
        // arrives.
        listImgrows.clear();
        networkListPath.clear();
        listPath.clear();
        ImgUrl imgUrl = new ImgUrl();
        imgUrl.setTextUrl("");
        imgUrl.setValueUrl("");
        listPath.add(imgUrl);
        photoAdapter.notifyDataSetChanged();
        // Each call takes a new sequence number; a reply to an older call, e.g. seq 3 arriving
        // after seq 4 was issued, is dropped without touching the lists or the dialog.
        final int seq = ++loadSeq;
        Map<String, String> map1 = new HashMap<>();
        map1.put("type", "" + imgId);
        map1.put("organizationId", "" + jydId);
        map1.put("permissionCode", "appEnterpriseView:select");
        map1.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map1.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://server.example/zsagov/app/organization/getImgByType", map1, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String erron, int currentcount, String msg,
                                  int serverCode) {
                if (seq != loadSeq) {
                    return;
                }
                progressDialog.cancel();
                List<String> list = new Gson().fromJson(erron, new TypeToken<List<String>>() {
                }.getType());
                if (list != null) {
                    listImgrows.addAll(list);
                }
                // Each returned path becomes an entry with a text URL and an empty value URL, so
                // confirm treats it as already uploaded; the copy in networkListPath is what gets
                // rejoined into imgPath on save.
                for (int i = 0; i < listImgrows.size(); i++) {
                    ImgUrl mimgUrl = new ImgUrl();
                    mimgUrl.setValueUrl("");
                    mimgUrl.setTextUrl(listImgrows.get(i));
                    listPath.add(mimgUrl);
                    networkListPath.add(listImgrows.get(i));
                }
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String erron, int currentcount, String msg,
                                  int serverCode) {
                if (seq != loadSeq) {
                    return;
                }
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * 保存图片
     */
    private void saveImage() {
        // Without a selected type nothing is sent, and the progress dialog opened by confirm stays
        // visible.
        if (Util.isEmpty(imgId)) {
            ToastUtil.showToast(nowActivity, "请选择上传图片类型");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("type", imgId);
        map.put("organizationId", "" + jydId);
        // imgs carries every uploaded and existing path for this type as one comma-separated
        // string.
        map.put("imgs", imgPath);
        map.put("createUser", "" + SharedPrefUtils.getString(nowActivity, "id", "0"));
        map.put("permissionCode", "appEnterpriseView:delete");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://server.example/zsagov/app/organization/saveImg", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String erron, int currentcount, String msg,
                                  int serverCode) {
                // The flag is passed back to the calling screen by backToPre.
                mChangeData = true;
                ToastUtil.showToast(QiyeRealShowActivity.this, R.string.upload_success_up_other_img);
                // After a save the popup is reopened with the up arrow so another type can be
                // chosen, and the current type is reloaded without a new dialog; that reload's
                // callbacks cancel the dialog left open by confirm.
                btn_show.setCompoundDrawables(null, null, drawableup, null);
                popEnterpriseRealShow.showPopu();
                getByImgId(false);
            }

            @Override
            public void onFailure(String erron, int currentcount, String msg,
                                  int serverCode) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    // 所有本地图片上传完成后，拼接已有网络图片并保存
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is sent once for each upload whose response held a path.
            if (msg.what == 1) {
                num++;
                // When the count reaches the number of local uploads, e.g. the second message for
                // two picks, the server paths are appended and saved; imgPath already holds at
                // least one path here, so each server path is added after a comma.
                if (num == mlistPath.size()) {
                    for (int i = 0; i < networkListPath.size(); i++) {
                        imgPath = imgPath + "," + networkListPath.get(i);
                    }
                    saveImage();
                }
            }
        }

    };

    /**
     * Turns one upload response into a path in imgPath; an empty response or empty data stops
     * here, so the count never reaches its total and no save follows for this submit.
     */
    private void parseUploadResult(String result) {
        if (TextUtils.isEmpty(result)) {
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        UploadResultBean resultBean = new Gson().fromJson(result, UploadResultBean.class);
        String tempImgPath = resultBean.getData();
        if (!TextUtils.isEmpty(tempImgPath)) {
            // %2F is the URL-encoded slash, so encoded path separators are restored before the
            // path is stored.
            tempImgPath = tempImgPath.replace("%2F", "/");
            if (TextUtils.isEmpty(imgPath)) {
                imgPath = tempImgPath;
            } else {
                imgPath = imgPath + "," + tempImgPath;
            }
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
        // 相机（909）或相册（188）返回的结果
        if (resultCode == RESULT_OK && (requestCode == 909 || requestCode == 188) && data != null) {
            // Gets the picked media from the result intent in the same way for both request codes.
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if (selectList != null && selectList.size() > 0) {
                for (LocalMedia localMedia : selectList) {
                    ImgUrl imgUrl = new ImgUrl();
                    imgUrl.setTextUrl("");
                    // A compressed copy is preferred when the picker produced one; otherwise the
                    // original path is used.
                    if (localMedia.isCompressed()) {
                        imgUrl.setValueUrl(localMedia.getCompressPath());
                    } else {
                        imgUrl.setValueUrl(localMedia.getPath());
                    }
                    // Each pick is inserted directly after the placeholder, so new photos appear
                    // first, and a multi-item selection ends up in reverse order.
                    listPath.add(1, imgUrl);
                }
                photoAdapter.notifyDataSetChanged();
            }
        }

    }


    @Override
    public void onCamera() {
        // 直接启动相机
        PictureSelectorUtils.openCamera(QiyeRealShowActivity.this)
                .forResultActivity(909);
    }

    @Override
    public void onAlbum() {
        // 打开相册
        PictureSelectionModel dailog = PictureSelectorUtils.openAlbum(QiyeRealShowActivity.this);
        // The album picker allows one image per pick; the camera path sets no limit here.
        dailog.setMaxSelectNum(1);
        dailog.forResult(188);
    }

    @Override
    public void onBackPressed() {
        // The system back key follows the same route as the back icon, so the calling screen
        // always receives the change flag.
        backToPre();
    }

    /**
     * 返回上級頁面
     */
    private void backToPre() {
        Intent result = new Intent();
        result.putExtra("changeData", mChangeData);
        // The result is always RESULT_OK; the caller tells from changeData whether any save
        // succeeded on this screen.
        setResult(RESULT_OK, result);
        finish();
    }
}
