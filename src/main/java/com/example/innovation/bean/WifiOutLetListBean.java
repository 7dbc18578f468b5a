package com.example.innovation.bean;

public class WifiOutLetListBean {
    private String id;
    private String stockName;
    private String stockNature;
    private String stockType;
    private String relay;
    private String swichState;

    public String getId() {
        return id;
    }

    public String getStockName() {
        return stockName;
    }

    public String getStockNature() {
        return stockNature;
    }

    public String getStockType() {
        return stockType;
    }

    public String getRelay() {
        return relay;
    }

    public String getSwichState() {
        return swichState;
    }
}
