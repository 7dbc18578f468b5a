/*
 * Collects feedback text and optional photos for one reunion dinner record, then submits them.
 * listPath holds a placeholder at index 0 and picked images from index 1 onward. On confirm, the
 * images are uploaded one at a time: parseUploadResult and the handler alternate until every image
 * has a returned path, and then submit posts the feedback with the joined paths. A successful
 * submit returns RESULT_OK to the caller and closes the screen. A failed upload or submit stops
 * the flow and closes the progress dialog.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.common.PhotoDialogs;
import com.example.innovation.databinding.AcReunionDinnerGuideBinding;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*年夜饭指导*/
public class ReunionDinnerGuideActivity extends BaseActivity implements PhotoDialogs.PhotoCallback {

    private AcReunionDinnerGuideBinding mBinding;
    private ProgressDialog progressDialog;

    private PhotoAdapter photoAdapter;
    private final ArrayList<String> networkListPath = new ArrayList<>();
    private final ArrayList<ImgUrl> listPath = new ArrayList<>();

    /**
     * Position in listPath of the image being uploaded. It starts at 1 to skip the placeholder and
     * equals listPath.size() once all images are done.
     */
    private int mIndex;
    /**
     * Accumulates uploaded paths, each followed by a comma, and is sent as feedbackImg.
     */
    private String mStrImage = "";
    private long mId;
    private String mFeedback;

    @Override
    public void initView() {
        progressDialog = ShowDialog(R.string.please_wait);
        mId = getIntent().getLongExtra("id", -1);

        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_reunion_dinner_guide);

        mBinding.photoRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter shares listPath, and its photo callbacks reach onCamera and onAlbum through
        // setCallback.
        photoAdapter = new PhotoAdapter(this, 10, 0, listPath, networkListPath, true);
        photoAdapter.setCallback(this);
        mBinding.photoRecyclerView.setAdapter(photoAdapter);
    }

    @Override
    public void initData() {
        ImgUrl imgUrl = new ImgUrl();
        imgUrl.setTextUrl("");
        imgUrl.setValueUrl("");
        // Index 0 of listPath is this empty placeholder entry. Uploads start at index 1 and picked
        // images are inserted there, so the placeholder stays first.
        listPath.add(imgUrl);
    }

    @Override
    public void setOnListener() {
        mBinding.ivBack.setOnClickListener(this);
        mBinding.tvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_sure:
                mFeedback = mBinding.etFeedback.getText().toString().trim();
                if (TextUtils.isEmpty(mFeedback)) {
                    ToastUtil.showToast(this, "请输入指导意见");
                    return;
                }

                progressDialog.show();

                // 重新提交时丢弃上一次已上传的图片地址
                mStrImage = "";
                // A size of 1 means only the placeholder is present, so the feedback is submitted
                // with an empty image string.
                if (listPath.size() <= 1) {
                    submit();
                } else {
                    // The chain starts with the first real image. parseUploadResult then advances
                    // mIndex, and the handler continues from there.
                    mIndex = 1;
                    uploadPic(listPath.get(mIndex).getValueUrl(), progressDialog, new DoWhenUpImgOver() {
                        @Override
                        public void toDo(String response) {
                            parseUploadResult(response);
                        }
                    }, false, "suCheck");
                }
                break;
        }
    }

    private void parseUploadResult(String Response) {
        if (TextUtils.isEmpty(Response)) {
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }

        UploadResultBean model = new Gson().fromJson(Response, UploadResultBean.class);
        String data = model.getData();
        if (!TextUtils.isEmpty(data)) {
            // Encoded slashes in the returned path are turned back into '/' before the path is
            // appended.
            String temp = data.replace("%2F", "/");
            mStrImage += temp + ",";
            mIndex = mIndex + 1;
            // Posting message 1 rather than calling uploadPic directly lets the handler choose
            // between the next upload and submit.
            handler.sendEmptyMessage(1);
        } else {
            Log.e(getClass().getSimpleName(), "图片上传失败！");
            // An empty returned path aborts the whole chain and resets the index and the collected
            // paths, so a retry starts over from the first image.
            mIndex = 1;
            mStrImage = "";
            progressDialog.cancel();
            Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    // 逐张上传图片，全部上传完成后提交
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // For example, with a placeholder and two images (size 3), uploads run at indexes
                // 1 and 2. mIndex then becomes 3, and submit sends "p1,p2,".
                if (mIndex >= listPath.size()) {
                    submit();
                } else {
                    uploadPic(listPath.get(mIndex).getValueUrl(), progressDialog, new DoWhenUpImgOver() {
                        @Override
                        public void toDo(String response) {
                            parseUploadResult(response);
                        }
                    }, false, "suCheck");
                }
            }
        }
    };

    @Override
    public void onCamera() {
        PictureSelectorUtils.openCamera(this).forResultActivity(188);
    }

    @Override
    public void onAlbum() {
        PictureSelectionModel pictureSelectionModel = PictureSelectorUtils.openAlbum(this);
        // The limit is 10 minus one less than the adapter's item count. With an item count of 3,
        // the picker allows 8 more images.
        pictureSelectionModel.setMaxSelectNum(10 - (photoAdapter.getItemCount() - 1));
        pictureSelectionModel.forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and album both use request 188, so this one branch handles either source.
        if (requestCode == 188 && resultCode == RESULT_OK) {
            if (data == null) return;
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if (selectList != null && selectList.size() > 0) {
                for (LocalMedia localMedia : selectList) {
                    ImgUrl imgUrl = new ImgUrl();
                    imgUrl.setTextUrl("");

                    // The compressed file is used when the picker produced one; otherwise the
                    // original path is used.
                    if (localMedia.isCompressed()) {
                        imgUrl.setValueUrl(localMedia.getCompressPath());
                    } else {
                        imgUrl.setValueUrl(localMedia.getPath());
                    }

                    // Each image is inserted at index 1, right after the placeholder, so newer
                    // picks appear before older ones and the placeholder stays at 0.
                    listPath.add(1, imgUrl);
                }

                photoAdapter.notifyDataSetChanged();
            }
        }
    }

    // 提交上报
    private void submit() {
        Map<String, String> params = new HashMap<>();
        params.put("yearDinnerId", String.valueOf(mId));
        params.put("content", mFeedback);
        // Ends with a trailing comma when images were uploaded, and is empty when there were none.
        params.put("feedbackImg", mStrImage);
        params.put("createUser", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("permissionCode", "appgovYeardinner:delete");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://server.example/gov/app/yearDinner/insertFeedBack",
                params, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String data, int total, String message, int err) {
                progressDialog.cancel();

                // RESULT_OK tells the detail screen, which started this screen with request 67, to
                // reload its data.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String data, int total, String message, int err) {
                progressDialog.cancel();
                ToastUtil.showToast(ReunionDinnerGuideActivity.this, message);
            }
        }));
    }

    @Override
    protected int setContentViewId() {
        return R.layout.ac_reunion_dinner_guide;
    }
}
