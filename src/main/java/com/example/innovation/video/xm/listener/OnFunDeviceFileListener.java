package com.example.innovation.video.xm.listener;

import com.example.innovation.video.xm.models.FunDevice;

/**
 * Progress of downloading a file (a recording or a picture) from a device.
 */
public interface OnFunDeviceFileListener {
    void onDeviceFileDownStart(boolean success, int nSeq);

    void onDeviceFileDownProgress(int totalSize, int progress, int nSeq);

    void onDeviceFileDownCompleted(FunDevice device, String fileName, int nSeq);
}
