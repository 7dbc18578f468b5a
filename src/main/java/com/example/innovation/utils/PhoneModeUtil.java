package com.example.innovation.utils;

import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The phone's make, model and system, as the login and the H5 pages report them.
 */
public class PhoneModeUtil {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * An id of this device built from its build fields, the same on every call and across
     * installs of the same system build.
     */
    public static String getUUID() {
        String fields = Build.BRAND + Build.MANUFACTURER + Build.DEVICE + Build.MODEL + Build.PRODUCT + Build.BOARD + Build.FINGERPRINT;
        return UUID.nameUUIDFromBytes(fields.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
