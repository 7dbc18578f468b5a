// Small working replacement for the gaoneng AutoScrollBackLayout library, written from this app's calls.
package com.gaoneng.library;

import android.content.Context;

public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
