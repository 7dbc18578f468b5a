package com.example.innovation.bean;

public class AddressBean {
    private String name;

    public String getName() {
        return name;
    }
}
