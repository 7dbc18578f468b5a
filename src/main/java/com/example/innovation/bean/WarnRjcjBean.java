package com.example.innovation.bean;

import java.util.List;

public class WarnRjcjBean {
    private boolean success;
    private List<WarnRjcj> data;

    public boolean isSuccess() {
        return success;
    }

    public List<WarnRjcj> getData() {
        return data;
    }
}
