/*
 * Lets the user attach videos to a record for a company, upload them in parts and submit the
 * record. onPostCreate clears the work folder and fetches a record code, which also sets the
 * prefix for part files. Each video picked from the camera or album (request 188), or trimmed
 * first (request 78), is added to listPath and passed to videoCompress, which compresses it,
 * splits it and calls toNext. toNext and uploadVideo post the parts; the handler counts answers,
 * and uploadVideoSuccess then files the server paths under the source video. canSubmit requires
 * every listed video to have an entry in mVideoPaths before submit sends the joined paths.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.VideoAdapter;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.PunishCompanyListBean;
import com.example.innovation.bumencaozuo.BanzuEvent;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.common.PhotoDialogs;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.SplitFile;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.videocut.CustomProgressDialog;
import com.example.innovation.videocut.VideoTrimActivity;
import com.iceteck.silicompressorr.VideoCompress;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AddVideoRecordActivity extends BaseActivity implements PhotoDialogs.PhotoCallback {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.photo_rv)
    RecyclerView mPhotoRv;
    @BindView(R.id.tv_person)
    TextView mTvPerson;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_recorder)
    TextView mTvRecorder;
    @BindView(R.id.tv_lawPerson)
    TextView mTvLawPerson;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Read from the "seller" extra; initData and getRecordCode read its fields without a null
     * check, so the extra must be present.
     */
    private PunishCompanyListBean mOrgInfo;
    private VideoAdapter mAdapter;
    private ProgressDialog progressDialog;
    /**
     * Set only when getRecordCode succeeds, as company id, code and a trailing underscore; until
     * then it is null, and both SplitFile and toNext use it to name the part files.
     */
    private String filePrefix;
    private String mUploadFilePrefix;
    /**
     * Adapter data. initData puts a blank placeholder first, so the adapter's item count is one
     * more than the number of videos, and entries with an empty valueUrl are skipped by canSubmit.
     */
    private final ArrayList<ImgUrl> listPath = new ArrayList<>();
    /**
     * Comma-separated ids of the chosen law persons; it starts as the user's own id and is
     * replaced by the result of request 77.
     */
    private String selectItemsID = "";
    private String outputDir = "";
    /**
     * Server paths of every uploaded part across all videos, in the order they were filed; submit
     * joins them into videoUrl.
     */
    private final List<String> mUploadVideoList = new ArrayList<>();
    /**
     * Maps a local video path to the server paths of its parts. The presence of a key is what
     * canSubmit treats as "this video finished uploading"; a deletion removes the key and its
     * paths.
     */
    private final Map<String, List<String>> mVideoPaths = new HashMap<>();
    /**
     * Server paths gathered for the video now uploading; toNext replaces it with a new list for
     * each video.
     */
    private List<String> mCurrentPaths = new ArrayList<>();
    /**
     * Local path of the video whose parts are in flight; uploadVideoSuccess files paths under it
     * and then clears it.
     */
    private String mUploadingVideo;
    /**
     * Number of successful part answers for the current upload, reset to 0 by toNext.
     */
    private int mCurrentIndex = 1;
    /**
     * Local paths of the split parts of the current video, indexed by part number.
     */
    private ArrayList<String> mNeedUploadVideos = new ArrayList<>();
    private CustomProgressDialog mProcessingDialog;

    @Override
    public int setContentViewId() {
        return R.layout.ac_add_video_record;
    }

    @Override
    void initView() {

        ButterKnife.bind(this);

        // The work folder YQ_Video is created and deleted under this app-specific directory.
        outputDir = getExternalFilesDir(null).getAbsolutePath();

        mOrgInfo = (PunishCompanyListBean) getIntent().getSerializableExtra("seller");
        progressDialog = ShowDialog(R.string.please_wait);
        mProcessingDialog = new CustomProgressDialog(this, false);

        mPhotoRv.setFocusable(false);
        mPhotoRv.setNestedScrollingEnabled(false);
        mTvTitle.setText("音像记录");

    }

    @Override
    void initData() {
        // Blank placeholder entry, counted by the "minus one" in canSubmit.
        ImgUrl url = new ImgUrl();
        url.setTextUrl("");
        url.setValueUrl("");
        listPath.add(url);
        mPhotoRv.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new VideoAdapter(this, listPath, new VideoAdapter.OnItemClickListener() {
            @Override
            public void onDeleteClick(ImgUrl data, int position) {
                // Removing the server paths too keeps a deleted video's parts out of the joined
                // videoUrl that submit sends.
                listPath.remove(data);
                List<String> paths = mVideoPaths.remove(data.getValueUrl());
                if (paths != null) {
                    mUploadVideoList.removeAll(paths);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPlayClick(ImgUrl data, int position) {
                Intent intent = new Intent(AddVideoRecordActivity.this, VideoPlayActivity.class);
                // The stored value is a local file path, so it is turned into a file URL for the
                // player.
                intent.putExtra("videoUrl", "file:///" + data.getValueUrl());
                intent.putExtra("isCache", false);
                startActivity(intent);
            }
        }, true, 10);
        // Registers this activity as the PhotoDialogs callback, so the two choices reach onCamera
        // and onAlbum.
        mAdapter.setCallback(this, "录像", "从本地选择");
        mPhotoRv.setAdapter(mAdapter);
        mTvName.setText(mOrgInfo.getCompanyName());
        mTvAddress.setText(mOrgInfo.getCompanyAddr());
        mTvPerson.setText(mOrgInfo.getCompanyLxr());
        mTvPhone.setText(mOrgInfo.getCompanyTel());

        selectItemsID = SharedPrefUtils.getString(nowActivity, "userOrId", "");
        String username = SharedPrefUtils.getString(nowActivity, "username", "");
        mTvLawPerson.setText(username);
        mTvRecorder.setText(username);
    }

    @Override
    void setOnListener() {

    }

    @OnClick({R.id.iv_back, R.id.tv_lawPerson, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sure:
                String code = mEtCode.getText().toString().trim();
                if (canSubmit(code)) {
                    submit();
                }
                break;
            case R.id.tv_lawPerson:
                Intent intent = new Intent(AddVideoRecordActivity.this, SuperviseStaffActivity.class);
                intent.putExtra("ids", selectItemsID);
                intent.putExtra("isSingle", false);
                intent.putExtra("fromWhere", 112);
                // The result comes back through onActivityResult under request code 77.
                startActivityForResult(intent, 77);
                break;
        }
    }

    @Override
    public void onCamera() {
        // Records one video of 5 to 300 seconds; the result arrives under request code 188.
        PictureSelectorUtils.openCameraForVideo(AddVideoRecordActivity.this)
                .setVideoQuality(1)
                .setRecordVideoMaxSecond(5 * 60)
                .setRecordVideoMinSecond(5)
                .forResultActivity(188);
    }

    @Override
    public void onAlbum() {
        // Picks a single video from the device; the result also arrives under request code 188.
        PictureSelectorUtils.openAlbumForVideo(AddVideoRecordActivity.this)
                .setVideoQuality(1)
                .setMaxSelectNum(1)
                .setRecordVideoMaxSecond(60 * 60)
                .setRecordVideoMinSecond(1)
                .forResult(188);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Deletes parts left from an earlier run before any new ones are written.
        CommonUtils.deleteDir(new File(outputDir + File.separator + "YQ_Video"));
        progressDialog.show();
        getRecordCode();
    }

    /**
     * Fetches a new record code. On success it fills the code field and builds the prefixes; for
     * example, company id "C1" and code "R9" give filePrefix "C1_R9_". Editing the field later
     * doesn't change the prefix.
     */
    private void getRecordCode() {

        Map<String, String> map = new HashMap<>();
        map.put("permissionCode", "appLawEnforcement:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(AddVideoRecordActivity.this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(AddVideoRecordActivity.this, "organizationId", ""));
        String postUrl = "https://gov.example/app/punishLaw/getCode";
        loadDataPost(postUrl, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String data, int order, String msg, int totalPages) {
                progressDialog.cancel();
                mEtCode.setText(data);
                filePrefix = mOrgInfo.getCompanyId() + "_" + data + "_";
                mUploadFilePrefix = mOrgInfo.getCompanyId() + "_" + data;
            }

            @Override
            public void onFailure(String errorMsg, int type, String msg, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }

        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 77 && resultCode == RESULT_OK && data != null) {
            String selectIds = data.getStringExtra("ids");
            if (!TextUtils.isEmpty(selectIds)) {
                // Trims one trailing comma, so "3,7," becomes "3,7".
                if (selectIds.endsWith(",")) {
                    selectItemsID = selectIds.substring(0, selectIds.length() - 1);
                } else {
                    selectItemsID = selectIds;
                }
            }
            String selectItemsName = data.getStringExtra("names");
            if (!TextUtils.isEmpty(selectItemsName)) {
                if (selectItemsName.endsWith(",")) {
                    mTvLawPerson.setText(selectItemsName.substring(0, selectItemsName.length() - 1));
                } else {
                    mTvLawPerson.setText(selectItemsName);
                }
            }
        } else if (requestCode == 188 && resultCode == RESULT_OK && data != null) {
            List<LocalMedia> resultMediaList = PictureSelector.obtainSelectorList(data);

            if (resultMediaList != null && resultMediaList.size() > 0) {
                // Each picked video over five minutes goes to VideoTrimActivity and comes back
                // under request 78; shorter ones are listed and compressed at once.
                for (LocalMedia file : resultMediaList) {
                    // Videos longer than five minutes are trimmed first
                    if (isOver5(file.getRealPath())) {
                        Intent intent = new Intent(this, VideoTrimActivity.class);
                        intent.putExtra("key_video_editer_path", file.getRealPath());
                        startActivityForResult(intent, 78);
                    } else {
                        ImgUrl url = new ImgUrl();
                        // The label counts the items already shown; with the placeholder and one
                        // video it is "local2".
                        url.setTextUrl("local" + mAdapter.getItemCount());
                        url.setValueUrl(file.getRealPath());
                        listPath.add(url);

                        videoCompress(url.getValueUrl());
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 78 && resultCode == RESULT_OK && data != null) {
            // The trimmed file's path, which becomes both the list entry and the compress input.
            String path = data.getStringExtra("videoUrl");
            ImgUrl imgUrl = new ImgUrl();
            imgUrl.setTextUrl("local" + mAdapter.getItemCount());
            imgUrl.setValueUrl(path);
            listPath.add(imgUrl);
            videoCompress(path);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Checks run in order and stop at the first failure: code present, at least one video beyond
     * the placeholder, every listed video filed in mVideoPaths, and at least two law-person ids.
     * "3" splits to one id and fails; "3,7" passes; an empty string also gives one element and
     * fails.
     */
    private boolean canSubmit(String code) {
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(this, "请填写记录编号");
            return false;
        }

        if (mAdapter.getItemCount() - 1 <= 0) {
            ToastUtil.showToast(this, "请至少添加一个音像");
            return false;
        }

        for (ImgUrl url : listPath) {
            if (!TextUtils.isEmpty(url.getValueUrl()) && !mVideoPaths.containsKey(url.getValueUrl())) {
                ToastUtil.showToast(this, "音像尚未上传完成");
                return false;
            }
        }

        String[] lawIds = selectItemsID.split(",");
        if (lawIds.length < 2) {
            ToastUtil.showToast(this, "请至少选择两个检查人员");
            return false;
        }

        return true;
    }

    private void videoCompress(String localMediaPath) {

        // The dialog stays up until compression ends or folder creation fails.
        mProcessingDialog.show();

        if (!createFolder()) {
            mProcessingDialog.dismiss();

            return;
        }

        // Output file named by the current time to the second, formatted with the system locale.
        String destPath = outputDir + File.separator + "YQ_Video" + File.separator + "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", getLocale()).format(new Date()) + ".mp4";

        VideoCompress.compressVideoLow(localMediaPath, destPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess() {
                // splitNum stays 0 if split throws. No upload then starts; the user is told and
                // the dialog is dismissed.
                int splitNum = 0;

                try {
                    // Split the compressed video into 10 MB parts for upload
                    splitNum = SplitFile.split(10485760, destPath, filePrefix, outputDir);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(AddVideoRecordActivity.this, "音像处理失败，请删除后重新添加");
                }

                mProcessingDialog.dismiss();
                if (splitNum > 0) {
                    // Set before toNext so uploadVideoSuccess files the uploaded paths under this
                    // source video.
                    mUploadingVideo = localMediaPath;
                    toNext(splitNum);
                }
            }

            @Override
            public void onFail() {
                // Nothing is filed in mVideoPaths, so canSubmit refuses until the entry is
                // deleted.
                mProcessingDialog.cancel();
            }

            @Override
            public void onProgress(final float percent) {
                // The progress value is passed to the dialog through the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mProcessingDialog.setProgress((int) percent);
                    }
                });

                Log.i("videoCompress", percent + "%");
            }
        });
    }

    /**
     * Rebuilds the part names that SplitFile is expected to write: with prefix "C1_R9_" and
     * splitNum 3 they are C1_R9_0.mp4 to C1_R9_2.mp4 in YQ_Video.
     */
    private void toNext(int splitNum) {
        progressDialog.show();
        mNeedUploadVideos = new ArrayList<>();
        mCurrentPaths = new ArrayList<>();
        for (int i = 0; i < splitNum; i++) {
            String path = outputDir + File.separator + "YQ_Video" + File.separator + filePrefix + i + ".mp4";
            mNeedUploadVideos.add(path);
        }

        mCurrentIndex = 0;

        uploadVideo();
    }

    /**
     * Each message 1 stands for one part whose answer had content. Once the count reaches the
     * number of parts, the paths are filed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {

                mCurrentIndex++;

                if (mCurrentIndex >= mNeedUploadVideos.size()) {
                    uploadVideoSuccess();
                }

            }
        }
    };

    /**
     * Re-sends one part after an error or an empty response. It calls itself again after an empty
     * response, reports a failure on an error, and sends the file under its part name.
     */
    private void uploadVideo(int index) {
        File temp = new File(mNeedUploadVideos.get(index));
        OkHttpUtils.post().addFile("file", temp.getName(), temp).addParams("bucketName", "video").url("https://files.example/fileupload/file/uploadFile")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The count isn't advanced here, so uploadVideoSuccess never runs for this video
                // and it stays unfiled until deleted.
                progressDialog.cancel();
                ToastUtil.showToast(AddVideoRecordActivity.this, "音像上传失败，请删除后重新添加");
                Log.i("uploadVideo", "uploadVideo:" + index);
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {

                    storeUploadedPath(response);
                    handler.sendEmptyMessage(1);

                } else {
                    uploadVideo(index);
                }

                Log.i("uploadVideo", "uploadVideo:" + response);
            }
        });
    }

    /**
     * Posts all parts at once. Answers arrive in any order, so mCurrentPaths follows answer order,
     * not part order. An error or an empty answer hands that part to uploadVideo(int).
     */
    private void uploadVideo() {
        for (int i = 0; i < mNeedUploadVideos.size(); i++) {
            File temp = new File(mNeedUploadVideos.get(i));
            final int index = i;
            OkHttpUtils.post().addFile("file", temp.getName(), temp).addParams("bucketName", "video").url("https://files.example/fileupload/file/uploadFile")
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    uploadVideo(index);
                    Log.i("uploadVideo", "uploadVideo:" + index);
                }

                @Override
                public void onResponse(String response, int id) {
                    if (!TextUtils.isEmpty(response)) {
                        storeUploadedPath(response);

                        handler.sendEmptyMessage(1);

                    } else {
                        uploadVideo(index);
                    }

                    Log.i("uploadVideo", "uploadVideo:" + response);
                }
            });
        }
    }

    /**
     * Sends the record with type "2". videoUrl is mUploadVideoList joined by commas, e.g.
     * ["a","b"] gives "a,b".
     */
    private void submit() {
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", mOrgInfo.getCompanyId());
        map.put("superviseId", SharedPrefUtils.getString(AddVideoRecordActivity.this, "organizationId", ""));
        map.put("createUser", SharedPrefUtils.getString(nowActivity, "userOrId", ""));
        map.put("lawUser", selectItemsID);
        map.put("recordUser", SharedPrefUtils.getString(nowActivity, "userOrId", ""));
        map.put("type", "2");
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < mUploadVideoList.size(); i++) {
            sb.append(mUploadVideoList.get(i));
            if (i < mUploadVideoList.size() - 1) {
                sb.append(",");
            }
        }
        map.put("videoUrl", sb.toString());
        map.put("recordCode", mEtCode.getText().toString().trim());
        map.put("permissionCode", "appLawEnforcement:delete");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(AddVideoRecordActivity.this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(AddVideoRecordActivity.this, "organizationId", ""));
        String postUrl = "https://gov.example/app/punishLaw/insert";
        loadDataPost(postUrl, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String data, int order, String msg, int totalPages) {
                progressDialog.cancel();
                EventBus.getDefault().post(new BanzuEvent(3900));
                Intent intent = new Intent();
                intent.setAction("update");
                sendBroadcast(intent);
                Toast.makeText(getApplicationContext(), "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailure(String errorMsg, int type, String msg, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }

        }));
    }

    /**
     * Chooses the first entry of the locale list on API 24 and above, and the deprecated single
     * locale on older releases.
     */
    private Locale getLocale() {
        Configuration config = getResources().getConfiguration();
        Locale sysLocale = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = getSystemLocale(config);
        } else {
            sysLocale = getSystemLocaleLegacy(config);
        }
        return sysLocale;
    }

    @SuppressWarnings("deprecation")
    public static Locale getSystemLocaleLegacy(Configuration config) {
        return config.locale;
    }

    public static Locale getSystemLocale(Configuration config) {
        return config.getLocales().get(0);
    }

    /**
     * Returns true if the folder already exists or mkdirs creates it.
     */
    private boolean createFolder() {
        File folder = new File(outputDir + File.separator + "YQ_Video");
        boolean success = true;

        if (!folder.exists()) {
            success = folder.mkdirs();
        }
        return success;
    }

    private void uploadVideoSuccess() {
        // If the video was deleted while its parts uploaded, the paths are dropped rather than
        // filed. A path already present as a key gets the new paths appended to its list.
        if (mUploadingVideo != null && isListed(mUploadingVideo)) {
            List<String> paths = mVideoPaths.get(mUploadingVideo);
            if (paths == null) {
                paths = new ArrayList<>();
                mVideoPaths.put(mUploadingVideo, paths);
            }
            paths.addAll(mCurrentPaths);
            mUploadVideoList.addAll(mCurrentPaths);
        }
        mUploadingVideo = null;
        // The local parts are no longer needed once all answers are counted.
        CommonUtils.deleteDir(new File(outputDir + File.separator + "YQ_Video"));
        progressDialog.cancel();
    }

    /**
     * Compares each entry's valueUrl, null-aware, with the given path.
     */
    private boolean isListed(String videoPath) {
        for (ImgUrl url : listPath) {
            if (TextUtils.equals(url.getValueUrl(), videoPath)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the path the upload answer gives, without its first character. An answer that can't be
     * read gives "", and nothing is added to mCurrentPaths.
     */
    private void storeUploadedPath(String response) {
        String path = "";
        try {
            path = new JSONObject(response).getString("data");
            if (path.length() > 0) {
                // Drops the first character, so "/video/a.mp4" becomes "video/a.mp4".
                path = path.substring(1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!path.equals("")) {
            mCurrentPaths.add(path);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any parts still in the work folder when the screen closes.
        CommonUtils.deleteDir(new File(outputDir + File.separator + "YQ_Video"));
    }

    /**
     * Reads the duration in milliseconds through MediaPlayer and tests it against 5 × 60 × 1000 =
     * 300000. Exactly 300000 is not over. A file that fails to open keeps duration 0 and counts as
     * short, and the player is released in every case.
     */
    private boolean isOver5(String realPath) {
        File file = new File(realPath);
        MediaPlayer mediaPlayer = new MediaPlayer();
        long duration = 0;
        try {
            mediaPlayer.setDataSource(file.getPath());
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            mediaPlayer.release();
        }

        return duration > 5 * 60 * 1000;
    }
}
