package com.example.innovation.bean;

import java.util.List;

public class WarnbxBean {
    private boolean success;
    private List<WarnBx> data;

    public boolean isSuccess() {
        return success;
    }

    public List<WarnBx> getData() {
        return data;
    }
}
