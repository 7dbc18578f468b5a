package com.example.innovation.bean;

import java.util.ArrayList;

public class LatestInfoListBean {
    private boolean success;
    private ArrayList<LatestInfoBean> rows;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<LatestInfoBean> getRows() {
        return rows;
    }
}
