package com.example.innovation.video.xm.sdk.struct;

/**
 * A recording file as a device lists it; handed back unchanged to play it.
 */
public class H264_DVR_FILE_DATA {
}
