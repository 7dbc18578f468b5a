package com.example.innovation.utils;

import com.example.innovation.MyApplication;

import java.io.File;

/**
 * Files on the app's external storage.
 */
public class ExternalStorageUtils {

    /**
     * The file a voice message is recorded into before it is sent (audio/record_temp.mp3 in the
     * app's external cache), or null when external storage cannot hold it.
     */
    public static File getAudioTempFile() {
        File cache = MyApplication.getInstance().getExternalCacheDir();
        if (cache == null) {
            return null;
        }
        File dir = new File(cache, "audio");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return new File(dir, "record_temp.mp3");
    }
}
