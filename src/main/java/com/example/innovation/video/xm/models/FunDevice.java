package com.example.innovation.video.xm.models;

/**
 * A camera known to the camera service, by serial number. Screens pass it between each other by
 * its id (see FunSupport.findDeviceById).
 */
public class FunDevice {
    private final int id;
    private final String devSn;
    public FunDevType devType;
    public FunDevStatus devStatus = FunDevStatus.STATUS_UNKNOWN;
    /**
     * The channel shown, for recorders with several cameras.
     */
    public int CurrChannel;
    public String loginName;
    public String loginPsw;

    public FunDevice(int id, String devSn, FunDevType devType) {
        this.id = id;
        this.devSn = devSn;
        this.devType = devType;
    }

    public int getId() {
        return id;
    }

    public String getDevSn() {
        return devSn;
    }
}
