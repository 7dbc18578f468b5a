package com.example.innovation.bean;

public class MeasuresListBean {
    private String id;
    private String sCode;

    public String getId() {
        return id;
    }

    public String getsCode() {
        return sCode;
    }
}
