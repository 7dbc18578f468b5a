/*
 * Loads one self-inspection task from the server and lets an auditor pass or reject it. initData
 * reads the task id and detail flag from the Intent and wires the category list and the photo
 * strip. getData posts the id, and processSellerList fills the header and list and picks which
 * category and item start expanded. A pass posts the audit at once with status "3". A reject opens
 * the reason panel; on confirm, submit uploads new photos one at a time through parseUploadResult
 * and the handler, building the comma-joined mStrImage, before saveCheckResult posts status "4"
 * and closes with RESULT_OK.
 */
package com.example.innovation.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.adapter.SelfInspectionTaskAdapter;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.SelfCheckInfo;
import com.example.innovation.bean.SelfCheckTaskBean;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.common.PhotoDialogs;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.NetWorkUtil;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.ExplainPopupWindow;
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
 * Implements PhotoCallback so the photo strip's camera and album actions arrive at onCamera and
 * onAlbum.
 */
public class SelfInspectionTaskActivity extends BaseActivity implements PhotoDialogs.PhotoCallback {
    @BindView(R.id.tv_check_name)
    TextView tvCheckName;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rl_handle)
    RelativeLayout rlHandle;
    @BindView(R.id.ll_reject)
    LinearLayout llReject;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.rv_reject_img)
    RecyclerView rvRejectImg;
    @BindView(R.id.camera_tv)
    SurfaceView cameraTv;
    // 是否是详情
    private boolean isDetail = false;
    private String taskId;
    private SelfCheckTaskBean bean;
    private List<SelfCheckInfo> list;
    private SelfInspectionTaskAdapter adapter;
    private PhotoAdapter photoAdapter;
    private LoadingDialog loadingDialog;

    /**
     * Image URLs already stored on the server, copied from bean.auditImg in ShowSaveReason; they
     * are never uploaded again, only appended to mStrImage after the new uploads.
     */
    private ArrayList<String> networkListPath = new ArrayList<>();
    // 拍照与相册的集合
    private ArrayList<ImgUrl> listPath = new ArrayList<>();
    // 准备上传的集合
    private ArrayList<ImgUrl> mUploadPath = new ArrayList<>();
    // 当前图片索引
    private int mIndex;
    /**
     * Comma-joined image URLs sent as auditImg; it is reset at the start of submit and after a
     * failed upload.
     */
    private String mStrImage = "";
    /**
     * Set to "3" for pass or "4" for reject just before the audit is saved.
     */
    private String taskStatus = "";

    @Override
    public void initView() {
        ButterKnife.bind(this);
        loadingDialog = DialogUtils.createLoadingDialog(nowActivity, "请稍后。。。");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        rvRejectImg.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    }



    @Override
    public void initData() {
        tvTitle.setText("自查任务");
        taskId = getIntent().getStringExtra("taskId");
        // In detail mode the pass/reject bar is hidden and the status badge shown, so no audit can
        // be started from this screen.
        isDetail = getIntent().getBooleanExtra("isDetail", false);
        if (isDetail) {
            rlStatus.setVisibility(View.VISIBLE);
            rlHandle.setVisibility(View.GONE);
        }
        list = new ArrayList<>();
        adapter = new SelfInspectionTaskAdapter(nowActivity, list);
        recyclerView.setAdapter(adapter);

        // The adapter is given listPath and networkListPath, so changes this activity makes to
        // those lists only show after notifyDataSetChanged.
        photoAdapter = new PhotoAdapter(this, 6,0, listPath, networkListPath,true);
        photoAdapter.setCallback(this);
        rvRejectImg.setAdapter(photoAdapter);
        getData();
    }

    private void getData() {
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", taskId);
        // Both callbacks cancel the loading dialog, so it never stays up after the request ends.
        loadPostWfwJson("zsadatamanage/riskRuleCheck/zheShiAnSelfCheckTask/querySelfCheckInfo", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int code, String msg, int status) {
                loadingDialog.cancel();
                processSellerList(response);
            }

            @Override
            public void onFailure(String json, int code, String msg, int status) {
                loadingDialog.cancel();
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    private void processSellerList(String response) {
        Gson gson = new Gson();
        // Gson yields null for an empty response, and the early return then leaves the screen
        // empty.
        bean = gson.fromJson(response, new TypeToken<SelfCheckTaskBean>() {
        }.getType());
        if (bean == null) {
            return;
        }
        tvCheckName.setText(bean.selfCheckTaskName);
        tvTime.setText("审核时间：" + bean.auditTime);
        // Status codes map to badges: "3" passed, "4" rejected, "2" under review; any other value
        // leaves the image unchanged.
        switch (bean.taskStatus) {
            case "3": // 审核通过
                ivStatus.setImageResource(R.mipmap.ic_pass);
                break;
            case "4": // 审核驳回
                ivStatus.setImageResource(R.mipmap.ic_reject);
                break;
            case "2": // 审核中
                ivStatus.setImageResource(R.mipmap.ic_in_review);
                break;

        }
        if (bean.selfCheckInfoVoList != null) {
            // Appends into the list object the adapter already holds, so notifyDataSetChanged is
            // enough to show it.
            list.addAll(bean.selfCheckInfoVoList);
        } else {
            return;
        }
        // All open flags are cleared first so that exactly one category, and at most one item,
        // ends up expanded.
        for (SelfCheckInfo selfCheckInfo : list) {
            selfCheckInfo.isOpen = false;
            for (SelfCheckInfo.SelfCheckItem selfCheckItem : selfCheckInfo.selfCheckInfoVos) {
                selfCheckItem.isOpen = false;
            }
        }
        // Example: category A with items submitStatus "0","0" and B with "0","1" opens B and B's
        // second item; if no item has "1", A and its first item open.
        boolean isOpen = false; // 展开第一个submitStatus为"1"的项，没有则展开第一项
        for (SelfCheckInfo selfCheckInfo : list) {
            for (SelfCheckInfo.SelfCheckItem selfCheckItem : selfCheckInfo.selfCheckInfoVos) {
                if ("1".equals(selfCheckItem.submitStatus)) {
                    isOpen = true;
                    selfCheckItem.isOpen = true;
                    selfCheckInfo.isOpen = true;
                    // This break only leaves the inner loop; the isOpen check below stops the
                    // outer one.
                    break;
                }
            }
            if (isOpen) {
                break;
            }
        }
        if (!isOpen && list.size() > 0) {
            list.get(0).isOpen = true;
            if (list.get(0).selfCheckInfoVos != null && list.get(0).selfCheckInfoVos.size() > 0) {
                list.get(0).selfCheckInfoVos.get(0).isOpen = true;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * @param view    锚点视图
     * @param content 显示内容
     */
    public void ShowPop(View view, String content) {
        ExplainPopupWindow popupWindows = new ExplainPopupWindow(nowActivity);
        popupWindows.setTips(content);
        popupWindows.setPopupGravity(Gravity.END);
        popupWindows.showPopupWindow(view);
    }

    /**
     * 显示保存驳回的原因
     */
    public void ShowSaveReason() {
        if (llReject.getVisibility() == View.GONE) {
            llReject.setVisibility(View.VISIBLE);
        }
        // Prefills the panel with the last audit's opinion and images, so bean must already be
        // loaded.
        etReason.setText(bean.auditOpinion);
        networkListPath.clear();
        listPath.clear();
        // Index 0 of listPath is a placeholder with empty URLs; submit starts reading at 1 and
        // onActivityResult inserts at 1 to keep it first.
        ImgUrl imgUrl = new ImgUrl();
        imgUrl.setTextUrl("");
        imgUrl.setValueUrl("");
        listPath.add(imgUrl);
        if (!TextUtils.isEmpty(bean.auditImg)) {
            // Server images get only a text URL and no value URL, which is what keeps submit from
            // uploading them again.
            for (String img : bean.auditImg.split(",")) {
                networkListPath.add(img);
                ImgUrl imgUrlNetwork = new ImgUrl();
                imgUrlNetwork.setTextUrl(img);
                listPath.add(imgUrlNetwork);
            }
        }
        photoAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.rl_reject_bg, R.id.tv_pass, R.id.tv_reject, R.id.tv_cancel, R.id.tv_sure})
    public void OnClickedView(View view) {
        switch (view.getId()) {
            // Falls through: tapping the dimmed background and pressing cancel both just hide the
            // reject panel.
            case R.id.rl_reject_bg: // 隐藏驳回页面
            case R.id.tv_cancel:
                if (llReject.getVisibility() == View.VISIBLE) {
                    llReject.setVisibility(View.GONE);
                }
                break;
            // A pass saves straight away with the current mStrImage and reason text; no photos are
            // uploaded on this path.
            case R.id.tv_pass: // 审核通过
                taskStatus = "3";
                saveCheckResult();
                break;
            case R.id.tv_reject: // 驳回
                ShowSaveReason();
                break;
            case R.id.tv_sure: // 驳回页面确认按钮
                // A reject needs a non-empty reason; otherwise a toast is shown and nothing is
                // sent.
                if(checkSubmit()){
                    taskStatus = "4";
                    submit();
                }
                break;
        }
    }
    private void submit() {
        loadingDialog.show();
        // Resets the upload state so an earlier failed or partial attempt does not leak into this
        // one.
        mStrImage = "";
        mIndex = 0;
        mUploadPath.clear();
        // Starts at 1 to skip the placeholder and keeps only local picks, the entries with a value
        // URL.
        for (int i = 1; i < listPath.size(); i++) {
            if (!TextUtils.isEmpty(listPath.get(i).getValueUrl())) {
                mUploadPath.add(listPath.get(i));
            }
        }
        // Only the first file is sent here; each success goes through parseUploadResult and the
        // handler for the next. Example: two local picks and one server image upload index 0, then
        // 1, then append the server image and save.
        if (mUploadPath.size() > 0) {
            //先上传图片，然后上传数据
            NetWorkUtil.uploadPic(nowActivity, mUploadPath.get(mIndex).getValueUrl(), loadingDialog, new NetWorkUtil.DoWhenUpImgOver() {
                @Override
                public void toDo(String imgUrl) {
                    parseUploadResult(imgUrl);
                }
            }, true, "suCheck");
        } else {
            // With no local photos the server images are joined directly, e.g. "a" and "b" become
            // "a,b".
            for (int i = 0; i < networkListPath.size(); i++) {
                if (TextUtils.isEmpty(mStrImage)) {
                    mStrImage = networkListPath.get(i);
                } else {
                    mStrImage += "," + networkListPath.get(i);
                }
            }
            saveCheckResult();
        }
    }

    private void saveCheckResult() {
        // Shown again because a pass reaches this method without going through submit.
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", taskId);
        map.put("auditImg", mStrImage);
        map.put("auditOpinion", etReason.getText().toString().trim());
        // The user id comes from shared preferences with "-1" when absent; the same value is also
        // sent as updateUser.
        map.put("auditUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("taskStatus", taskStatus);
        map.put("updateUser", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        loadPostWfwJson("zsadatamanage/riskRuleCheck/zheShiAnSelfCheckTask/addSelfCheckAudit", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int code, String msg, int status) {
                loadingDialog.cancel();
                Toast.makeText(nowActivity, "处理成功", Toast.LENGTH_SHORT).show();
                // RESULT_OK tells the calling screen the audit was stored.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String json, int code, String msg, int status) {
                loadingDialog.cancel();
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    private boolean checkSubmit() {
        boolean flag = true;
        if (Util.isEmpty(etReason.getText().toString().trim())) {
            ToastUtil.showToast(nowActivity,"请输入驳回原因");
            flag = false;
        }
        return flag;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_self_inspection_task;
    }

    @Override
    public void setOnListener() {

    }

    /**
     * @param position 要展开的大类位置
     * @param isOpen   该大类当前是否已展开，已展开则全部收起
     */
    public void ShowDetail(int position, boolean isOpen) {
        // Collapses every category, then reopens the tapped one only if it was closed, so a second
        // tap on an open category leaves all closed.
        for (SelfCheckInfo selfCheckInfo : list) {
            selfCheckInfo.isOpen = false;
        }
        if (!isOpen) {
            list.get(position).isOpen = true;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * @param id     要展开的项的id
     * @param isOpen 该项当前是否已展开，已展开则全部收起
     */
    public void ShowItemDetail(String id, boolean isOpen) {
        for (SelfCheckInfo selfCheckInfo : list) {
            for (SelfCheckInfo.SelfCheckItem selfCheckItem : selfCheckInfo.selfCheckInfoVos) {
                // Either closes all items, or opens just the one whose id matches across all
                // categories, closing every other.
                if (isOpen) {
                    selfCheckItem.isOpen = false;
                } else {
                    selfCheckItem.isOpen = id.equals(selfCheckItem.id);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (mIndex < mUploadPath.size()) {
                    NetWorkUtil.uploadPic(nowActivity, mUploadPath.get(mIndex).getValueUrl(), loadingDialog, new NetWorkUtil.DoWhenUpImgOver() {
                        @Override
                        public void toDo(String imgUrl) {
                            parseUploadResult(imgUrl);
                        }
                    }, true, "suCheck");
                } else {
                    if (networkListPath != null && networkListPath.size() > 0) {
                        for (int i = 0; i < networkListPath.size(); i++) {
                            // Each server image is prefixed with a comma because mStrImage already
                            // holds at least one uploaded URL by this point.
                            mStrImage = mStrImage + "," + networkListPath.get(i);
                        }
                    }
                    saveCheckResult();
                }
            }
        }
    };

    private void parseUploadResult(String json) {
        // An empty reply stops the chain and keeps mIndex and mStrImage; the next submit resets
        // them.
        if (TextUtils.isEmpty(json)) {
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            loadingDialog.cancel();
            Toast.makeText(SelfInspectionTaskActivity.this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
        } else {
            Gson gson = new Gson();
            UploadResultBean upresult = gson.fromJson(json, UploadResultBean.class);
            String url = upresult.getData();
            if (!TextUtils.isEmpty(url)) {
                // Encoded "%2F" sequences in the returned URL are turned back into slashes before
                // joining.
                String img = url.replace("%2F", "/");
                if (TextUtils.isEmpty(mStrImage)) {
                    mStrImage = img;
                } else {
                    mStrImage = mStrImage + "," + img;
                }
                // mIndex must advance before the message so the handler picks the next file or
                // finishes.
                mIndex++;
                handler.sendEmptyMessage(1);
            } else {
                Log.e(getClass().getSimpleName(), "图片上传失败！");
                // A reply without a URL abandons the whole batch and clears what was collected so
                // far.
                mIndex = 0;
                mStrImage = "";
                loadingDialog.cancel();
                Toast.makeText(SelfInspectionTaskActivity.this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCamera() {
        // Request code 909 is one of the two codes onActivityResult accepts.
        PictureSelectorUtils.openCamera(this).forResultActivity(909);
    }

    @Override
    public void onAlbum() {
        // Remaining slots out of six: with an adapter count of 3, 6 - (3 - 1) leaves 4 more picks.
        int leftCount = 6 - (photoAdapter.getItemCount() - 1);
        PictureSelectionModel selectionModel = PictureSelectorUtils.openAlbum(this);
        selectionModel.setMaxSelectNum(leftCount);
        selectionModel.forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if ((requestCode == 188 || requestCode == 909) && resultCode == RESULT_OK) {
            if (data != null) {
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                if (selectList != null && selectList.size() > 0) {
                    for (LocalMedia media : selectList) {
                        ImgUrl imgUrl = new ImgUrl();
                        imgUrl.setTextUrl("");
                        // The compressed file is preferred when the picker made one; otherwise the
                        // original path is used.
                        if (media.isCompressed()) {
                            imgUrl.setValueUrl(media.getCompressPath());
                        } else {
                            imgUrl.setValueUrl(media.getPath());
                        }
                        // Each pick is inserted at index 1, so picks a then b added to
                        // [placeholder, x] give [placeholder, b, a, x].
                        listPath.add(1, imgUrl);
                    }
                    photoAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
