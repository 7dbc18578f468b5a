/*
 * Formats a millisecond duration as mm:ss, or as hh:mm:ss once it reaches an hour, zero-padding
 * each field to two digits.
 */
package com.example.innovation.utils;

public class TimeFormat {

    public static String format(long mms) {
        // Example: 3725000 ms gives s=3725, ss=5, m=62, mm=2, hh=1, so the result is 01:02:05.
        // 65000 ms gives 01:05.
        long s = mms / 1000;// 秒
        long ss = s % 60;
        String SSS = ss < 10 ? "0"+ss:ss + "";
        long m = s / 60;// 分
        long mm = m % 60;
        String MM = mm < 10 ? "0"+mm:mm + "";
        long hh = m / 60;// 小时

        String rtn;
        if (hh == 0) {
            rtn = MM + ":" + SSS;
        } else {
            rtn = (hh < 10 ? "0"+hh:hh + "") + ":" + MM + ":" + SSS;
        }

        return rtn;
    }
}
