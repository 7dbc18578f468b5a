package com.example.innovation.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.utils.ToastUtil;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.Locale;

import okhttp3.Call;

/**
 * A message's attachment: downloads the file at extra "fileUrl" under its name "fileName", shows
 * it when it is a picture, and otherwise opens it in an app that can read it.
 */
public class FileViewActivity extends BaseActivity {
    private TextView mTvName;
    private TextView mTvStatus;
    private ImageView mIvFile;
    private Button mBtnOpen;
    private File mFile;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_file_view;
    }

    @Override
    void initView() {
        mTvName = findViewById(R.id.tv_file_name);
        mTvStatus = findViewById(R.id.tv_file_status);
        mIvFile = findViewById(R.id.iv_file);
        mBtnOpen = findViewById(R.id.btn_open);
    }

    @Override
    void initData() {
        tvTitle.setText("相关文件");
        String fileUrl = getIntent().getStringExtra("fileUrl");
        String fileName = getIntent().getStringExtra("fileName");
        if (TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(fileUrl)) {
            fileName = fileUrl.substring(fileUrl.lastIndexOf('/') + 1);
        }
        if (fileName != null) {
            fileName = fileName.substring(fileName.lastIndexOf('/') + 1);
        }
        if (TextUtils.isEmpty(fileUrl) || TextUtils.isEmpty(fileName)
                || ".".equals(fileName) || "..".equals(fileName)) {
            mTvStatus.setText("文件地址为空");
            return;
        }
        mTvName.setText(fileName);
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        mFile = new File(dir, fileName);
        if (mFile.exists()) {
            mFile.delete();
        }
        mTvStatus.setText("正在下载…");
        downloadFile(fileUrl, new FileCallBack(dir.getAbsolutePath(), fileName) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isFinishing()) {
                    return;
                }
                mTvStatus.setText("下载失败！");
            }

            @Override
            public void onResponse(File response, int id) {
                if (isFinishing()) {
                    return;
                }
                mFile = response;
                showFile();
            }
        });
    }

    private void showFile() {
        String mime = mimeType(mFile.getName());
        if (mime.startsWith("image/")) {
            mTvStatus.setVisibility(View.GONE);
            mIvFile.setVisibility(View.VISIBLE);
            Glide.with(this).load(mFile).into(mIvFile);
        } else {
            mTvStatus.setText("下载完成");
        }
        mBtnOpen.setVisibility(View.VISIBLE);
    }

    private static String mimeType(String name) {
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ENGLISH) : "";
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return mime == null ? "*/*" : mime;
    }

    @Override
    void setOnListener() {
        mBtnOpen.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_open) {
            openFile();
        }
    }

    private void openFile() {
        Uri uri = FileProvider.getUriForFile(this, "com.example.innovation_cj.fileprovider", mFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType(mFile.getName()));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(this, "未找到可打开此文件的应用");
        }
    }
}
