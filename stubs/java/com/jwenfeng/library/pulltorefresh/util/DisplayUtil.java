// Small working replacement for the jwenfeng PullToRefresh library, written from this app's calls.
package com.jwenfeng.library.pulltorefresh.util;

import android.content.Context;

public class DisplayUtil {

    public static int dp2Px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
