package com.example.innovation.bean;

import java.util.List;

public class WarnGysBean {
    private boolean success;
    private List<WarnGys> data;

    public boolean isSuccess() {
        return success;
    }

    public List<WarnGys> getData() {
        return data;
    }
}
