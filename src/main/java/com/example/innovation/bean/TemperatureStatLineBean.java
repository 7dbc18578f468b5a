package com.example.innovation.bean;

import java.util.List;

public class TemperatureStatLineBean {
    private String minNum;
    private String maxNum;
    private List<Integer> tempList;

    public String getMinNum() {
        return minNum;
    }

    public String getMaxNum() {
        return maxNum;
    }

    public List<Integer> getTempList() {
        return tempList;
    }
}
