/*
 * Handles where the app puts files: it copies a bundled asset into the internal cache, picks a
 * cache directory that prefers external storage when it is mounted, and writes text into the
 * public Downloads folder. Failures are logged or printed rather than thrown, so callers see only
 * a path or a boolean.
 */
package com.example.innovation.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
    private final static String TAG = "FileUtils";

    /**
     * 资产目录下的文件导入cache目录文件
     * @param context
     * @param fileName
     * @return
     */
    public static String getAssetsCacheFile(Context context, String fileName) {
        File cacheFile = new File(context.getCacheDir(), fileName);
        try {
            // If the asset cannot be opened, the exception is caught below, no toast appears, and
            // the path of a cache file that may not exist is still returned.
            InputStream inputStream = context.getAssets().open(fileName);
            try {
                FileOutputStream outputStream = new FileOutputStream(cacheFile);
                try {
                    byte[] buf = new byte[1024];
                    int len;
                    while ((len = inputStream.read(buf)) > 0) {
                        outputStream.write(buf, 0, len);
                    }
                } finally {
                    outputStream.close();
                }
            } finally {
                inputStream.close();
                // Because this toast sits in the finally block, it shows whenever the asset was
                // opened, even if copying fails part way.
                Toast.makeText(context, "离线核心包迁移完毕，加载中", Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cacheFile.getAbsolutePath();
    }

    public static String createCachePath(Context context) {
        final String cachePath;
        if (isSdCardAvailable()) {
            // Mounted external storage is preferred; otherwise the internal cache is used, and
            // mkdirs creates the directory when it is absent.
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        File file = new File(cachePath);
        if (!file.exists()) file.mkdirs();
        return cachePath;
    }

    public static boolean isSdCardAvailable() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return true;
        }
        return false;
    }

    public static boolean writeToTxt(Context context, String fileName, String fileData) {

        String downLoadPath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
        ).getAbsolutePath() + File.separator;

        try {
            File file = new File(downLoadPath, fileName);
            // FileWriter without the append flag replaces any existing file of that name in
            // Downloads.
            FileWriter fileWriter = new FileWriter(file);
            try {
                fileWriter.write(fileData);
            } finally {
                fileWriter.close();
            }
            Log.i(TAG, "writeToTxt: 文件写入成功");
            return true;
        } catch (IOException e) {
            Log.e(TAG, "writeToTxt: 文件写入失败", e);
            return false;
        }
    }

}
