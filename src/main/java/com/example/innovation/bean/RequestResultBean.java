package com.example.innovation.bean;

public class RequestResultBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
