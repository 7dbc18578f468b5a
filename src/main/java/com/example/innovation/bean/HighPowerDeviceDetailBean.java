package com.example.innovation.bean;

public class HighPowerDeviceDetailBean {
    private String deviceName;
    private String startTime;//消毒开始时间
    private String endTime;//消毒结束时间
    private String duration;//消毒时长
    private String maxTemp;//最高温度

    public String getDeviceName() {
        return deviceName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getDuration() {
        return duration;
    }

    public String getMaxTemp() {
        return maxTemp;
    }
}
