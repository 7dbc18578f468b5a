package com.example.innovation.bean;

public class UnitListBean {
    public String id;
    public String name;

    public String getName() {
        return name;
    }
}
