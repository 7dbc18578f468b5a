package com.example.innovation.video.xm.models;

import com.example.innovation.video.xm.config.OPCompressPic;
import com.example.innovation.video.xm.sdk.struct.H264_DVR_FILE_DATA;

/**
 * A recording file found by a search by file, with the settings of its thumbnail.
 */
public class FunFileData {
    private H264_DVR_FILE_DATA fileData;
    private OPCompressPic compressPic;

    public FunFileData(H264_DVR_FILE_DATA fileData, OPCompressPic compressPic) {
        this.fileData = fileData;
        this.compressPic = compressPic;
    }

    public H264_DVR_FILE_DATA getFileData() {
        return fileData;
    }
}
