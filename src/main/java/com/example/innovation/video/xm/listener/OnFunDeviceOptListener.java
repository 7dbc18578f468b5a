package com.example.innovation.video.xm.listener;

import com.example.innovation.video.xm.models.FunDevice;
import com.example.innovation.video.xm.sdk.struct.H264_DVR_FILE_DATA;

/**
 * Results of operations on one device: signing in to it, reading and writing its configuration,
 * listing its files.
 */
public interface OnFunDeviceOptListener {
    void onDeviceLoginSuccess(FunDevice device);

    void onDeviceLoginFailed(FunDevice device, Integer errCode);

    void onDeviceGetConfigSuccess(FunDevice device, String configName, int nSeq);

    void onDeviceGetConfigFailed(FunDevice device, Integer errCode);

    void onDeviceSetConfigSuccess(FunDevice device, String configName);

    void onDeviceSetConfigFailed(FunDevice device, String configName, Integer errCode);

    void onDeviceChangeInfoSuccess(FunDevice device);

    void onDeviceChangeInfoFailed(FunDevice device, Integer errCode);

    void onDeviceOptionSuccess(FunDevice device, String option);

    void onDeviceOptionFailed(FunDevice device, String option, Integer errCode);

    void onDeviceFileListChanged(FunDevice device);

    void onDeviceFileListChanged(FunDevice device, H264_DVR_FILE_DATA[] datas);

    void onDeviceFileListGetFailed(FunDevice device);
}
