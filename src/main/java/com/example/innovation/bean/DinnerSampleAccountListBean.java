package com.example.innovation.bean;

import java.io.Serializable;

public class DinnerSampleAccountListBean implements Serializable {
    private String goodsId;
    private String sampleTime;
    private String sampleUser;
    private String mealTimeName;
    private String weight;
    private String time;//冷藏时长（小时）
    private String eliminate;//1已销样 0未销样
    private String eliminationsTime;
    private String matureTime;
    private String auditorName;
    private String explain;
    private String img;

    public String getGoodsId() {
        return goodsId;
    }

    public String getSampleTime() {
        return sampleTime;
    }

    public String getSampleUser() {
        return sampleUser;
    }

    public String getMealTimeName() {
        return mealTimeName;
    }

    public String getWeight() {
        return weight;
    }

    public String getTime() {
        return time;
    }

    public String getEliminate() {
        return eliminate;
    }

    public String getEliminationsTime() {
        return eliminationsTime;
    }

    public String getMatureTime() {
        return matureTime;
    }

    public String getAuditorName() {
        return auditorName;
    }

    public String getExplain() {
        return explain;
    }

    public String getImg() {
        return img;
    }
}
