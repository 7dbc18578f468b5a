package com.example.innovation.video.xm.sdk.struct;

/**
 * Conditions of a search for recording files: channel, file type and time range.
 */
public class H264_DVR_FINDINFO {
    public int st_0_nChannelN0;
    public int st_1_nFileType;
    public H264_DVR_TIME st_2_startTime = new H264_DVR_TIME();
    public H264_DVR_TIME st_3_endTime = new H264_DVR_TIME();
}
