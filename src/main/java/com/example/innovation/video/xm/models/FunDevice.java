package com.example.innovation.video.xm.models;

/**
 * A camera device known to the video SDK.
 */
public class FunDevice {
    private int id;
    private String devSn;
    public int CurrChannel;
    public FunDevStatus devStatus;
    public FunDevType devType;
    public String loginName;
    public String loginPsw;

    public FunDevice(int id, String devSn, FunDevType devType) {
        this.id = id;
        this.devSn = devSn;
        this.devType = devType;
        this.devStatus = FunDevStatus.STATUS_UNKNOWN;
    }

    public int getId() {
        return id;
    }

    public String getDevSn() {
        return devSn;
    }
}
