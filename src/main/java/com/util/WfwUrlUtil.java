package com.util;

import android.content.Context;

import com.example.innovation.common.HttpUrl;
import com.example.innovation.utils.SharedPrefUtils;

/**
 * The micro-service base address of the user's node.
 */
public class WfwUrlUtil {

    /**
     * The base stored at login ("https://" + the host path the node resolves to, ending in "/"),
     * or the platform's default base before one is stored.
     */
    public static String getWfwUrl(Context context) {
        return SharedPrefUtils.getString(context, "wfwUrl", HttpUrl.WFW_BASE_URL);
    }
}
