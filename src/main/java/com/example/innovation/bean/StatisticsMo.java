package com.example.innovation.bean;

public class StatisticsMo {
    private String identification;
    private String name;
    private String num;
    private double percent;

    public String getIdentification() {
        return identification;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public double getPercent() {
        return percent;
    }
}
