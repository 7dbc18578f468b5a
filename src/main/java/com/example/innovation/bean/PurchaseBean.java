package com.example.innovation.bean;

public class PurchaseBean {
    private String id;
    private String foodName;
    private String goodsscrq;//生产日期
    private String goodsbzq;//保质期
    private String createTime;
    private String warningStatus;
    private int usedStatus;

    public String getId() {
        return id;
    }

    public String getFoodName() {
        return foodName;
    }

    public String getGoodsscrq() {
        return goodsscrq;
    }

    public String getGoodsbzq() {
        return goodsbzq;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getWarningStatus() {
        return warningStatus;
    }

    public int getUsedStatus() {
        return usedStatus;
    }
}
