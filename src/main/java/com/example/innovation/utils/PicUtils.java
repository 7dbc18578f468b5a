package com.example.innovation.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.example.innovation.activity.ShowPicDetailActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens pictures full screen, and downloads a picture for printing.
 */
public class PicUtils {

    /**
     * Opens the picture viewer on the comma-joined picture paths, at the given position.
     */
    public static void goToPicDail(Context context, String pics, int position) {
        Intent intent = new Intent(context, ShowPicDetailActivity.class);
        intent.putExtra("pics", pics);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * Downloads and decodes the picture at the address on the calling thread. The stream is closed
     * and the connection let go whether or not the download succeeds.
     */
    public static Bitmap downloadBitmap(URL url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            try {
                return BitmapFactory.decodeStream(is);
            } finally {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        } finally {
            conn.disconnect();
        }
    }
}
