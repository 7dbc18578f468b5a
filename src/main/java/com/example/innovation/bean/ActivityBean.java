package com.example.innovation.bean;

public class ActivityBean {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
