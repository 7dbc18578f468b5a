package com.example.innovation.bean;

public class EnterpriseEnvironment {
    private String name;
    private String img;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
