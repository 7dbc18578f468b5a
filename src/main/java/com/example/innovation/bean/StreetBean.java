package com.example.innovation.bean;

public class StreetBean {
    private String mark;

    public String getMark() {
        return mark;
    }
}
