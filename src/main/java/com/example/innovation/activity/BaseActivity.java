package com.example.innovation.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.innovation.R;
import com.example.innovation.common.LoadDataPostUtil;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.AppManager;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.UploadPicUtils;
import com.example.innovation.widgets.AlertDialog;
import com.google.gson.Gson;
import com.util.WfwUrlUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.util.Map;

import okhttp3.MediaType;

/**
 * Base of the app's screens: sets the content view that the screen names, finds the title bar,
 * then runs initView, initData and setOnListener, and posts the screen's forms.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Called with the upload's raw response body once the picture is stored.
     */
    public interface DoWhenUpImgOver extends UploadPicUtils.DoWhenUpImgOver {
    }

    public Activity nowActivity;
    public TextView tvTitle;
    public View ibBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nowActivity = this;
        AppManager.getAppManager().addActivity(this);
        if (setContentViewId() != 0) {
            setContentView(setContentViewId());
        }
        tvTitle = findViewById(R.id.tv_title);
        ibBack = findViewById(R.id.ib_back);
        if (ibBack != null) {
            ibBack.setOnClickListener(this);
        }
        initView(savedInstanceState);
        initData();
        setOnListener();
    }

    protected int setContentViewId() {
        return 0;
    }

    /**
     * Screens that need the saved state (map views) override this and call super first, which
     * runs initView().
     */
    public void initView(Bundle savedInstanceState) {
        initView();
    }

    abstract void initView();

    abstract void initData();

    abstract void setOnListener();

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().finishActivity(this);
        super.onDestroy();
    }

    public ProgressDialog ShowDialog(int msgId) {
        return DialogUtils.createSpinnerProgressDialog(this, "", getString(msgId));
    }

    /**
     * Posts the form with the session's common fields and signature added.
     */
    public void loadDataPost(String url, Map<String, String> map, StringCallback callback) {
        LoadDataPostUtil.loadDataPost(this, url, map, callback);
    }

    /**
     * Posts to the micro-service with the user's fields and its token ("tokenWfw").
     */
    public void loadDataPostByToken(String url, Map<String, String> map, StringCallback callback) {
        map.put("token", SharedPrefUtils.getString(this, "tokenWfw", ""));
        loadDataPost(url, map, callback);
    }

    /**
     * Posts to the micro-service with its token alone, for data not bound to the user.
     */
    public void loadDataPostByAnyToken(String url, Map<String, String> map, MyStringCallback callback) {
        map.put("token", SharedPrefUtils.getString(this, "tokenWfw", ""));
        OkHttpUtils.post().url(url).params(map).build().execute(callback);
    }

    /**
     * Posts the map as a JSON body to a path of the micro-service.
     */
    public void loadPostWfwJson(String path, Map<String, String> map, MyStringCallback callback) {
        map.put("token", SharedPrefUtils.getString(this, "tokenWfw", ""));
        OkHttpUtils.postString()
                .url(WfwUrlUtil.getWfwUrl(this) + path)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(callback);
    }

    public void downloadFile(String url, FileCallBack callBack) {
        OkHttpUtils.post().url(url).build().execute(callBack);
    }

    /**
     * @param mark      whether a watermark is drawn on the picture before it is sent
     * @param groupType the group the server files it under
     */
    public void uploadPic(String filePath, ProgressDialog pd, DoWhenUpImgOver doWhenUpImgOver, boolean mark, String groupType) {
        UploadPicUtils.uploadPic(filePath, pd, doWhenUpImgOver, mark, groupType);
    }

    public void showTipsTitleAndBtnDialog(String titleText, String content, String posBtnText, boolean isShowNegativeBtn,
                                          View.OnClickListener onNegClickListener, View.OnClickListener onPosClickListener) {
        if (isFinishing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog(this).builder();
        if (isShowNegativeBtn) {
            dialog.setNegativeButton(getString(R.string.cancel), onNegClickListener);
        }
        dialog.setCancelable(false)
                .setTitle(titleText)
                .setMsg(content)
                .setPositiveButton(posBtnText, onPosClickListener)
                .show();
    }
}
