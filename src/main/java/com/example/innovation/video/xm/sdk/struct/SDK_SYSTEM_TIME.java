package com.example.innovation.video.xm.sdk.struct;

/**
 * A point in time of the device's search by time.
 */
public class SDK_SYSTEM_TIME {
    public int st_0_year;
    public int st_1_month;
    public int st_2_day;
    public int st_4_hour;
    public int st_5_minute;
    public int st_6_second;
}
