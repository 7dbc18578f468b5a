package com.example.innovation.bean;

public class PM25RecordBean {
    private String recordTime;
    private String maxparticulate;
    private String minparticulate;
    private String maxtemperature;
    private String mintemperature;

    public String getRecordTime() {
        return recordTime;
    }

    public String getMaxparticulate() {
        return maxparticulate;
    }

    public String getMinparticulate() {
        return minparticulate;
    }

    public String getMaxtemperature() {
        return maxtemperature;
    }

    public String getMintemperature() {
        return mintemperature;
    }
}
