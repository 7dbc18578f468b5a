package com.example.innovation.video.xm.sdk.struct;

/**
 * A recording file on the device, as the device's file search returns it.
 */
public class H264_DVR_FILE_DATA {
}
