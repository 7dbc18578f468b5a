package com.example.innovation.bean;

public class SampleBean {
    private String id;
    private String mealname;//菜品名
    private String mealTimeName;
    private String sampleTime;
    private String sampleUserName;
    private int eliminate;//0未销样 1已销样

    public String getId() {
        return id;
    }

    public String getMealname() {
        return mealname;
    }

    public String getMealTimeName() {
        return mealTimeName;
    }

    public String getSampleTime() {
        return sampleTime;
    }

    public String getSampleUserName() {
        return sampleUserName;
    }

    public int getEliminate() {
        return eliminate;
    }
}
