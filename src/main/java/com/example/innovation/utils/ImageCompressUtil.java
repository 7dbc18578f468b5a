package com.example.innovation.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.example.innovation.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks photos before upload.
 */
public class ImageCompressUtil {

    /**
     * Decodes the picture scaled down by a power of two until it fits within width x height and
     * writes it as JPEG (quality 80) to the app's external cache. Returns null when there is no
     * external storage or the picture cannot be read or written.
     */
    public static File compressImage(String path, int width, int height) {
        File cache = MyApplication.getInstance().getExternalCacheDir();
        if (cache == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        File out = new File(cache, "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            return out;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            bitmap.recycle();
        }
    }
}
