package com.example.innovation.bean;

import java.util.List;

public class WarnJkzBean {
    private boolean success;
    private List<WarnJkz> data;

    public boolean isSuccess() {
        return success;
    }

    public List<WarnJkz> getData() {
        return data;
    }
}
