package com.evdevel.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.example.innovation.utils.SystemUtil;

/**
 * Screen and keyboard helpers of the pickers and forms.
 */
public class Utils {

    /**
     * Hides the soft keyboard from the screen's focused view, or from the screen when nothing has
     * focus.
     */
    public static void hideKeyBoard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static int getScreenHeight(Activity activity) {
        return SystemUtil.getPhoneHeight(activity);
    }
}
