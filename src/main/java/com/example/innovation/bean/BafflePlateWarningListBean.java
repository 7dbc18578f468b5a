package com.example.innovation.bean;

public class BafflePlateWarningListBean {
    private String id;
    private String stockName;
    private String battery;
    private String relay;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getStockName() {
        return stockName;
    }

    public String getBattery() {
        return battery;
    }

    public String getRelay() {
        return relay;
    }

    public String getCreateTime() {
        return createTime;
    }
}
