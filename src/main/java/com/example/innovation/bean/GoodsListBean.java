package com.example.innovation.bean;

import java.util.ArrayList;

public class GoodsListBean {
    private boolean success;
    private ArrayList<GoodsInfo> rows;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<GoodsInfo> getRows() {
        return rows;
    }
}
