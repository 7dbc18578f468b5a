// Plain stand-in for the camera-device SDK (com.lib.FunSDK): only its date conversion, which the
// playback screen uses to turn a searched day into the SDK's time value; there are no devices here.
package com.lib;

import java.util.Calendar;

public final class FunSDK {

    private FunSDK() {
    }

    /**
     * {year, month (1-12), day, hour, minute, second} in local time as seconds since 1970-01-01
     * UTC, e.g. {2020, 1, 2, 0, 0, 0} is midnight of 2 January 2020 on this device.
     */
    public static int ToTimeType(int[] time) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(time[0], time[1] - 1, time[2], time[3], time[4], time[5]);
        return (int) (calendar.getTimeInMillis() / 1000);
    }
}
