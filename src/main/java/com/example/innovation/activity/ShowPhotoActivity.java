package com.example.innovation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture viewer opened with a list of pictures rather than a joined string.
 */
public class ShowPhotoActivity extends ShowPicDetailActivity {
    private static final String EXTRA_URLS = "urls";

    public static void start(Context context, List<String> urls, int position) {
        Intent intent = new Intent(context, ShowPhotoActivity.class);
        intent.putStringArrayListExtra(EXTRA_URLS, urls == null ? new ArrayList<String>() : new ArrayList<>(urls));
        intent.putExtra("position", position);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected List<String> readPictures() {
        ArrayList<String> urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        return urls == null ? new ArrayList<String>() : urls;
    }
}
