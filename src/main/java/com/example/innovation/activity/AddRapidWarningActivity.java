/*
 * Screen for adding an emergency warning for one organization: on start it loads the warning
 * topics that can be chosen, then the user picks a topic, types an explanation and attaches
 * photos, and the record is posted. Photos go up one at a time before the post. The confirm click
 * sends the first photo, and each successful result appends the returned path to strImage,
 * advances num and posts message 1 to the main-thread handler. The handler then either uploads
 * listPath[num] or calls submit once num reaches the list size. The upload and submit failure
 * callbacks reset num to 1 and clear strImage, so the next confirm starts the chain over.
 */
package com.example.innovation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevel.base.BaseWheelAdapter;
import com.evdevel.utils.Utils;
import com.evdevel.view.ChooseWheel;
import com.evdevel.view.listener.OnChangeListener;
import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.EarlyWarningTheme;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.common.PhotoDialogs;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.NetWorkUtil;
import com.example.innovation.utils.PhotoUtils;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.LoadingDialog;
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
 * 应急示警 ---添加
 *
 */
public class AddRapidWarningActivity extends BaseActivity implements PhotoDialogs.PhotoCallback {

    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.activity_theme)
    TextView activityTheme;
    @BindView(R.id.event_presentation)
    EditText eventPresentation;
    @BindView(R.id.photo_recycler_view)
    RecyclerView photoRecyclerView;
    @BindView(R.id.btnSure)
    TextView btnSure;
    /**
     * Built on the first topic click and reused for every later click.
     */
    private ChooseWheel typeChoseView;
    /**
     * Filled by getDictionary; the wheel adapter reads its labels from this same list by index.
     */
    private final List<EarlyWarningTheme> metaDataRows = new ArrayList<>();
    /**
     * Holds the chosen theme's id, not its display text; while empty, both the confirm click and
     * submit refuse to continue.
     */
    private String topic;
    private LoadingDialog progressDialog;
    private String companyId;
    private String companyName2;
    private String explain;
    /**
     * Comma-joined server paths with a trailing comma, e.g. two uploads give "a/1.jpg,a/2.jpg,".
     */
    private String strImage = "";

    //上传图片相关
    private PhotoAdapter photoAdapter;
    private PhotoUtils photoUtils;
    /**
     * Index of the next listPath entry to upload; it starts at 1 because index 0 is the empty
     * placeholder added in initData.
     */
    private int num = 1;
    private final ArrayList<String> networkListPath = new ArrayList<>();
    /**
     * Index 0 is a placeholder with empty urls, followed by one entry per picked photo holding its
     * local path, so a size of 1 means no photos.
     */
    private final ArrayList<ImgUrl> listPath = new ArrayList<>();

    /**
     * Bound to the main looper, so each upload callback continues the chain on the UI thread
     * instead of recursing.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Example with two photos, where the size is 3: the click uploads index 1, success
                // sets num to 2 and uploads index 2, and the next success sets num to 3, which
                // calls submit.
                if (num >= listPath.size()) {
                    //开始提交。
                    submit();
                } else {
                    //图片逐个上传。
                    NetWorkUtil.uploadPic(AddRapidWarningActivity.this, listPath.get(num).getValueUrl(),
                            progressDialog, AddRapidWarningActivity.this::parseUploadResult, true, "suCheck");
                }

            }
        }

    };


    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.rapid_warning));
        // Created before getDictionary, which shows it right away.
        progressDialog = DialogUtils.createLoadingDialog(this, getString(R.string.please_wait));
        //获取传来的机构ID 和机构名称。
        Intent intent = getIntent();
        // Sent as organizationId in both the topic query and the insert request.
        companyId = intent.getStringExtra("jydId");
        companyName2 = intent.getStringExtra("companyName");
        companyName.setText(companyName2);
        //上传图片相关初始化。
        ImgUrl model = new ImgUrl();
        model.setTextUrl("");
        model.setValueUrl("");
        // Placeholder at index 0; the upload loop and onAlbum's count both step over it.
        listPath.add(model);
        photoUtils = new PhotoUtils(nowActivity);
        photoRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new PhotoAdapter(this, 6, 0, listPath, networkListPath, true);
        photoAdapter.setCallback(this);
        photoRecyclerView.setAdapter(photoAdapter);
        // Called last so that companyId and progressDialog are already set when the request is
        // built.
        getDictionary();
    }

    /**
     * 处理图片上传结果。
     */
    private void parseUploadResult(String str) {
        // An empty response aborts the whole chain; photos already uploaded are dropped from
        // strImage, and the next confirm uploads again from index 1.
        if (TextUtils.isEmpty(str)) {
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            num = 1;
            strImage = "";
            progressDialog.cancel();
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        Gson gson = new Gson();
        UploadResultBean imgBean = gson.fromJson(str, UploadResultBean.class);
        String imgUrl = imgBean.getData();
        if (!TextUtils.isEmpty(imgUrl)) {
            // Decodes encoded slashes, e.g. "img%2Fa.jpg" becomes "img/a.jpg".
            imgUrl = imgUrl.replace("%2F", "/");
            strImage = strImage + imgUrl + ",";
            //继续上传下一张。
            num = num + 1;
            // The next step runs through the handler, which uploads the next photo or submits.
            handler.sendEmptyMessage(1);
        } else {
            Log.e(getClass().getSimpleName(), "图片上传失败！");
            num = 1;
            strImage = "";
            progressDialog.cancel();
            Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获取类型
     */
    private void getDictionary() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", companyId);
        map.put("permissionCode", "appQucikWarning:select");
        // Falls back to "-1" when no user id is stored.
        map.put("permissionUserId",String.valueOf(SharedPrefUtils.getString(AddRapidWarningActivity.this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(AddRapidWarningActivity.this, "organizationId", ""));
        loadDataPost("https://www.warning-host.example/gov/app/warningConfigure/selectAll", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String data, int total, String urlName, int showType) {
                        //获取示警主题成功。
                        progressDialog.cancel();
                        Gson gson = new Gson();
                        List<EarlyWarningTheme> list = gson.fromJson(data, new TypeToken<List<EarlyWarningTheme>>() {
                        }.getType());

                        if (null != list) {
                            // Appends to the list the wheel adapter shares, so the topics show the
                            // next time the wheel opens.
                            metaDataRows.addAll(list);
                        }
                    }

                    @Override
                    public void onFailure(String data, int total, String msg, int showType) {
                        //获取示警主题失败
                        num = 1;
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, msg);
                    }
                }));

    }

    /**
     * 提交数据。
     */
    private void submit() {
        // Validation runs again here because the handler calls submit directly after the last
        // upload.
        explain = eventPresentation.getText().toString().trim();
        if (Util.isEmpty(topic)) {
            progressDialog.cancel();
            ToastUtil.showToast(nowActivity, "请选择示警主题");
            return;
        }
        if (Util.isEmpty(explain)) {
            progressDialog.cancel();
            ToastUtil.showToast(nowActivity, "请填写示警说明");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + SharedPrefUtils.getString(nowActivity, "id", "0"));
        map.put("organizationId", companyId);
        map.put("warningTopic", topic);
        map.put("warningExplain", explain);
        map.put("sysOrganizationId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        // Empty when no photos were attached.
        map.put("warningImgs", Util.isEmpty(strImage) ? "" : strImage);
        map.put("organizationName", companyName2);
        map.put("userName", SharedPrefUtils.getString(nowActivity, "username", ""));
        map.put("createUser", "" + SharedPrefUtils.getString(nowActivity, "id", "0"));
        map.put("permissionCode", "appQucikWarning:delete");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(AddRapidWarningActivity.this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(AddRapidWarningActivity.this, "organizationId", ""));
        loadDataPost("https://www.warning-host.example/gov/app/qucikWarning/insert", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String data, int total, String urlName, int showType) {
                        //提交成功。
                        progressDialog.cancel();
                        // Result code 1 tells the caller that a warning was added.
                        setResult(1);
                        ToastUtil.showToast(nowActivity, R.string.com_success);
                        finish();
                    }

                    @Override
                    public void onFailure(String data, int total, String msg, int showType) {
                        //提交失败
                        progressDialog.cancel();
                        // Resets the upload state so that a retry uploads every photo again from
                        // index 1.
                        num = 1;
                        strImage = "";
                        ToastUtil.showToast(nowActivity, msg);
                    }
                }));
    }


    @Override
    void setOnListener() {

    }

    @OnClick({R.id.activity_theme, R.id.btnSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_theme:
                if (null == typeChoseView) {
                    // The adapter and the listener both work on metaDataRows, so the labels shown
                    // and the object picked come from the same list.
                    typeChoseView = new ChooseWheel<>(nowActivity, new BaseWheelAdapter<EarlyWarningTheme>(nowActivity, metaDataRows) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            EarlyWarningTheme item = metaDataRows.get(index);
                            if (item != null) {
                                return item.getWarningTopic();
                            }
                            return null;
                        }
                    },
                            new OnChangeListener() {
                                @Override
                                public void onChange(Object o) {
                                    EarlyWarningTheme theme = (EarlyWarningTheme) o;
                                    // Stores the id for the request and shows the topic text in
                                    // the field.
                                    topic = theme.getId();
                                    activityTheme.setText(theme.getWarningTopic());
                                }
                            });
                    typeChoseView.bindData(metaDataRows);
                }
                Utils.hideKeyBoard(nowActivity);
                typeChoseView.show(view);
                break;

            case R.id.btnSure:
                //判断数据完整。
                if (Util.isEmpty(topic)) {
                    progressDialog.cancel();
                    ToastUtil.showToast(nowActivity, "请选择示警主题");
                    return;
                }
                explain = eventPresentation.getText().toString().trim();

                if (Util.isEmpty(explain)) {
                    progressDialog.cancel();
                    ToastUtil.showToast(nowActivity, "请填写示警说明");
                    return;
                }
                // A size of 1 means only the placeholder is present, so the post goes straight
                // out.
                if (listPath.size() == 1) {
                    //不需要上传图片。
                    progressDialog.show();
                    submit();
                } else {
                    //先上传图片。
                    progressDialog.show();
                    // Uploads the first real photo at num, which is 1; parseUploadResult continues
                    // from there.
                    NetWorkUtil.uploadPic(this, listPath.get(num).getValueUrl(), progressDialog,
                            this::parseUploadResult,
                            true, "suCheck");
                }


                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Code 909 comes from onCamera and 188 from onAlbum.
            if (requestCode == 909 || requestCode == 188) {
                //选择图片成功
                if (data != null) {
                    List<LocalMedia> decodeResults = PictureSelector.obtainSelectorList(data);
                    if (decodeResults != null && decodeResults.size() > 0) {
                        for (LocalMedia localMedia : decodeResults) {
                            ImgUrl model = new ImgUrl();
                            model.setTextUrl("");
                            // Uses the compressed file when one was made, otherwise the original
                            // path.
                            if (localMedia.isCompressed()) {
                                model.setValueUrl(localMedia.getCompressPath());
                            } else {
                                model.setValueUrl(localMedia.getPath());
                            }
                            listPath.add(model);
                        }
                        // New photos go after the placeholder, so the upload order follows the
                        // order they were picked.
                        photoAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onCamera() {
        PictureSelectorUtils.openCamera(this)
                .forResultActivity(909);
    }

    @Override
    public void onAlbum() {

        PictureSelectionModel model = PictureSelectorUtils.openAlbum(this)
                .setMaxSelectNum(6 - (photoAdapter.getItemCount() - 1));
        model.forResult(188);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_add_rapid_warning;
    }

}
