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

    public int getId() {
        return id;
    }

    public String getDevSn() {
        return devSn;
    }
}
