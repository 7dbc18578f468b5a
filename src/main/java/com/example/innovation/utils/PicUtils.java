package com.example.innovation.utils;

import android.content.Context;
import android.content.Intent;

import com.example.innovation.activity.ShowPicDetailActivity;

/**
 * Opens pictures full screen.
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
}
