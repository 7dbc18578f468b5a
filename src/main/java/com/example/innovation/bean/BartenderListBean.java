package com.example.innovation.bean;

public class BartenderListBean {
    private String productName;
    private String productDate;//生产日期
    private String period;//保质期
    private String warningStatus;
    private String staus;

    public String getProductName() {
        return productName;
    }

    public String getProductDate() {
        return productDate;
    }

    public String getPeriod() {
        return period;
    }

    public String getWarningStatus() {
        return warningStatus;
    }

    public String getStaus() {
        return staus;
    }
}
