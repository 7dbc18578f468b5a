package com.example.innovation.bean;

public class ActivityBean {
    private String id;
    private String title;
    private String beginTime;
    private String endTime;
    private String activityExplain;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getActivityExplain() {
        return activityExplain;
    }
}
