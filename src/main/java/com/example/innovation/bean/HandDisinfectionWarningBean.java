package com.example.innovation.bean;

public class HandDisinfectionWarningBean {
    private String id;
    private String stockName;
    private String warnType;
    private String createTime;
    private String warnHandle;
    private String video;

    public String getId() {
        return id;
    }

    public String getStockName() {
        return stockName;
    }

    public String getWarnType() {
        return warnType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getWarnHandle() {
        return warnHandle;
    }

    public String getVideo() {
        return video;
    }
}
