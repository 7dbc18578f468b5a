package com.example.innovation.bean;

public class MyRecordDetailBean {
    private String id;
    private String userId;
    private String userName;
    private String attendance;
    private String attendanceTime;
    private String temperature;
    private String temperatureImg;
    private String peopleStatus;
    private String checkStatus;
    private String prosessInfo;
    private String explain;
    private String img;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAttendance() {
        return attendance;
    }

    public String getAttendanceTime() {
        return attendanceTime;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getTemperatureImg() {
        return temperatureImg;
    }

    public String getPeopleStatus() {
        return peopleStatus;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getProsessInfo() {
        return prosessInfo;
    }

    public String getExplain() {
        return explain;
    }

    public String getImg() {
        return img;
    }
}
