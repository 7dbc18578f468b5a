package com.example.innovation.utils;

import java.util.Date;

/**
 * The timestamp and token that the picture server's upload routes ask for.
 */
public class UploadUtils {

    /**
     * Issued with the upload routes; the server holds the same secret.
     */
    private static final String UPLOAD_SECRET = "YOUR_APP_SECRET";

    /**
     * Milliseconds of the date, as text.
     */
    public static String getTimeStamp(Date date) {
        return String.valueOf(date.getTime());
    }

    /**
     * MD5 of "timestamp=<timestamp>&appSecret=<secret>", the form the platform's other access
     * tokens take; "" if it cannot be computed.
     */
    public static String getToken(String timestamp) {
        try {
            return MD5.getMD5("timestamp=" + timestamp + "&appSecret=" + UPLOAD_SECRET);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
