package com.example.innovation.video.xm.listener;

import com.example.innovation.video.xm.models.FunDevRecordFile;

import java.util.List;

/**
 * Results of searching a device's recordings by time.
 */
public interface OnFunDeviceRecordListener {
    void onRequestRecordListSuccess(List<FunDevRecordFile> files);

    void onRequestRecordListFailed(Integer errCode);
}
