package com.example.innovation.video.xm.sdk.struct;

/**
 * Conditions of a search for recordings by time: channel mask, file type, time range and streams.
 */
public class SDK_SearchByTime {
    public int st_1_nLowChannel;
    public byte st_2_nFileType;
    public SDK_SYSTEM_TIME st_3_stBeginTime = new SDK_SYSTEM_TIME();
    public SDK_SYSTEM_TIME st_4_stEndTime = new SDK_SYSTEM_TIME();
    public int st_6_nHighStreamType;
    public byte st_7_nLowStreamType;
}
