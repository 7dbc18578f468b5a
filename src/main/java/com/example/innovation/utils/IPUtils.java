package com.example.innovation.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The device's address on its local network, sent as "clientip" when asking for a play address.
 */
public class IPUtils {

    /**
     * The Wi-Fi address while Wi-Fi is connected, else the first address of another interface.
     */
    public static String getIPAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null || !wifi.isWifiEnabled() ? null : wifi.getConnectionInfo();
        if (info != null && info.getIpAddress() != 0) {
            int ip = info.getIpAddress();
            return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
        }
        return MacUtils.getLocalIpAddress();
    }
}
