package com.example.innovation.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.example.innovation.utils.ToastUtil;

import java.io.File;

/**
 * Downloads a new version of the app (extra "downloadurl") through the system download manager,
 * which shows the progress in the notification bar, and opens the installer once the file is in.
 */
public class MyDownloadManager extends Service {
    static final String APK_NAME = "innovation.apk";

    private DownloadManager mDownloadManager;
    private long mDownloadId = -1;
    private BroadcastReceiver mCompleteReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra("downloadurl");
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast(this, "下载地址为空");
            stopSelf();
            return START_NOT_STICKY;
        }
        // A second start while a download runs is ignored.
        if (mDownloadId != -1) {
            return START_NOT_STICKY;
        }
        File apk = getApkFile();
        if (apk.exists()) {
            apk.delete();
        }
        mDownloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle("众食安监管端");
        request.setDescription("正在下载新版本");
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationUri(Uri.fromFile(apk));
        mCompleteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (id == mDownloadId) {
                    onDownloadComplete();
                }
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mCompleteReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(mCompleteReceiver, filter);
        }
        mDownloadId = mDownloadManager.enqueue(request);
        return START_NOT_STICKY;
    }

    File getApkFile() {
        return new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), APK_NAME);
    }

    private void onDownloadComplete() {
        int status = DownloadManager.STATUS_FAILED;
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(mDownloadId);
        android.database.Cursor cursor = mDownloadManager.query(query);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            }
            cursor.close();
        }
        if (status == DownloadManager.STATUS_SUCCESSFUL && getApkFile().exists()) {
            install(getApkFile());
        } else {
            ToastUtil.showToast(this, "下载失败！");
        }
        stopSelf();
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.example.innovation_cj.fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        if (mCompleteReceiver != null) {
            unregisterReceiver(mCompleteReceiver);
            mCompleteReceiver = null;
        }
        super.onDestroy();
    }
}
