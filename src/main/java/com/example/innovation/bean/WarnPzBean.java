package com.example.innovation.bean;

import java.util.List;

public class WarnPzBean {
    private boolean success;
    private List<WarnPz> data;

    public boolean isSuccess() {
        return success;
    }

    public List<WarnPz> getData() {
        return data;
    }
}
