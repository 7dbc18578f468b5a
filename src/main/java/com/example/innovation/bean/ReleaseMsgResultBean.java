package com.example.innovation.bean;

public class ReleaseMsgResultBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
