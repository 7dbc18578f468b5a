package com.example.innovation.utils.helper;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.ServiceSettings;
import com.example.innovation.utils.SharedPrefUtils;

/**
 * Sets up the map SDK behind the maps, the location reports and the address search. The app
 * once used Baidu's; the screens now use AMap (coordinates are still converted to Baidu's for the
 * server), and so does this.
 */
public class BaiduHelper {

    private static final String TAG = "BaiduHelper";

    /**
     * Tells the location and search SDKs that the privacy policy was shown and whether the user
     * accepted it (the agreement ticked at login, pref "isReadXy"; without it they refuse to
     * start), then starts the map SDK.
     */
    public static void init(Context context) {
        boolean agreed = SharedPrefUtils.getBooelan(context, "isReadXy", false);
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, agreed);
        ServiceSettings.updatePrivacyShow(context, true, true);
        ServiceSettings.updatePrivacyAgree(context, agreed);
        try {
            MapsInitializer.initialize(context);
        } catch (RemoteException | LinkageError e) {
            Log.w(TAG, "map SDK not started", e);
        }
    }
}
