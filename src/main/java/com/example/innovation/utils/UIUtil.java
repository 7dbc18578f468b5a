/*
 * Adjusts an activity's system bars: one method lets content lay out under the status and
 * navigation bars, and the other makes the status bar translucent.
 */
package com.example.innovation.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class UIUtil {

    public static void hideVirtualButtons(Activity activity) {
        // Runs on API 21 and up only. The flags set here only let content extend behind the bars
        // and do not hide the navigation bar. Clearing FLAG_TRANSLUCENT_NAVIGATION and adding
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the bar backgrounds.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    public static void translucentBars(Window window) {
        // API 19 and up only; on earlier versions the window is left unchanged.
        if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
