package com.example.innovation.bean;

import java.util.List;

public class WarnLyBean {
    private boolean success;
    private List<WarnLy> data;

    public boolean isSuccess() {
        return success;
    }

    public List<WarnLy> getData() {
        return data;
    }
}
