package com.example.innovation.utils.system_bar;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Colours the status bar to match a screen's title bar.
 */
public class ImmersionStatus {

    private static final ImmersionStatus INSTANCE = new ImmersionStatus();

    public static ImmersionStatus getInstance() {
        return INSTANCE;
    }

    /**
     * Paints the status bar with the colour resource.
     */
    public void setStateColor(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }
}
