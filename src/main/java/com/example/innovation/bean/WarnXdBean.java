package com.example.innovation.bean;

import java.util.List;

public class WarnXdBean {
    private boolean success;
    private List<WarnXd> data;

    public boolean isSuccess() {
        return success;
    }

    public List<WarnXd> getData() {
        return data;
    }
}
