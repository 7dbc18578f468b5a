package com.example.innovation.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.example.innovation.utils.ToastUtil;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;

import okhttp3.Call;

/**
 * Prints a document: downloads the file at extra "url" to YQ/WORD/word.pdf in the app's files and
 * opens it in the PrinterShare app.
 */
public class UpdataService extends Service {
    static final String DOWNLOAD_PATH = "/YQ/WORD/";
    static final String FILE_NAME = "word.pdf";
    static final String PRINTER_SHARE = "com.dynamixsoftware.printershare";

    private int mRunning;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        String url = intent == null ? null : intent.getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast(this, "打印文件地址为空");
            stopSelfIfIdle(startId);
            return START_NOT_STICKY;
        }
        File dir = new File(getExternalFilesDir(null).getAbsolutePath() + DOWNLOAD_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File old = new File(dir, FILE_NAME);
        if (old.exists()) {
            old.delete();
        }
        mRunning++;
        ToastUtil.showToast(this, "正在下载打印文件");
        OkHttpUtils.post().url(url).build().execute(new FileCallBack(dir.getAbsolutePath(), FILE_NAME) {
            @Override
            public void onError(Call call, Exception e, int id) {
                mRunning--;
                ToastUtil.showToast(UpdataService.this, "下载失败！");
                stopSelfIfIdle(startId);
            }

            @Override
            public void onResponse(File response, int id) {
                mRunning--;
                openPrinterShare(response);
                stopSelfIfIdle(startId);
            }
        });
        return START_NOT_STICKY;
    }

    /**
     * Opens the downloaded PDF in PrinterShare, through the app's file provider, which lets it read
     * the file.
     */
    private void openPrinterShare(File pdf) {
        Intent intent = getPackageManager().getLaunchIntentForPackage(PRINTER_SHARE);
        if (intent == null) {
            ToastUtil.showToast(this, "请安装PrinterShare软件");
            return;
        }
        Uri uri = FileProvider.getUriForFile(this, "com.example.innovation_cj.fileprovider", pdf);
        intent = new Intent(Intent.ACTION_VIEW).setPackage(PRINTER_SHARE).setDataAndType(uri, "application/pdf");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    private void stopSelfIfIdle(int startId) {
        if (mRunning == 0) {
            stopSelf(startId);
        }
    }
}
