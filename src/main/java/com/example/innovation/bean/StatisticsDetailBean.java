package com.example.innovation.bean;

public class StatisticsDetailBean {
    private String item;
    private String count;
    private String goodNum;
    private String a;
    private String b;
    private String c;

    public String getItem() {
        return item;
    }

    public String getCount() {
        return count;
    }

    public String getGoodNum() {
        return goodNum;
    }

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public String getC() {
        return c;
    }
}
