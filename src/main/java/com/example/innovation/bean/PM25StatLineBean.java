package com.example.innovation.bean;

import java.util.List;

public class PM25StatLineBean {
    private String minPm;
    private String maxPm;
    private String minTemp;
    private String maxTemp;
    private List<Integer> pmList;
    private List<Integer> tempList;

    public String getMinPm() {
        return minPm;
    }

    public String getMaxPm() {
        return maxPm;
    }

    public String getMinTemp() {
        return minTemp;
    }

    public String getMaxTemp() {
        return maxTemp;
    }

    public List<Integer> getPmList() {
        return pmList;
    }

    public List<Integer> getTempList() {
        return tempList;
    }
}
