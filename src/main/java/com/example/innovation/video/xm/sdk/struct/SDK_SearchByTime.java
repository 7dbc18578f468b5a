package com.example.innovation.video.xm.sdk.struct;

/**
 * A search for the recordings of the channels in a channel mask between two times of one day.
 */
public class SDK_SearchByTime {
    /**
     * Channel mask: bit n set for channel n.
     */
    public int st_1_nLowChannel;
    public int st_2_nFileType;
    public SDK_SYSTEM_TIME st_3_stBeginTime = new SDK_SYSTEM_TIME();
    public SDK_SYSTEM_TIME st_4_stEndTime = new SDK_SYSTEM_TIME();
    public int st_6_nHighStreamType;
    public int st_7_nLowStreamType;
}
