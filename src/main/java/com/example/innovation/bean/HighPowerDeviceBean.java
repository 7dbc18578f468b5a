package com.example.innovation.bean;

public class HighPowerDeviceBean {
    private String id;
    private String stockName;

    public String getId() {
        return id;
    }

    public String getStockName() {
        return stockName;
    }
}
