package com.example.innovation.bean;

public class FieldRecordListBean {
    private String id;

    public String getId() {
        return id;
    }
}
