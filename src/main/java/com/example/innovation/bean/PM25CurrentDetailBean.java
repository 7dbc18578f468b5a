package com.example.innovation.bean;

public class PM25CurrentDetailBean {
    private String particulate;
    private String temperature;
    private String pmQua;
    private String note;

    public String getParticulate() {
        return particulate;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getPmQua() {
        return pmQua;
    }

    public String getNote() {
        return note;
    }
}
