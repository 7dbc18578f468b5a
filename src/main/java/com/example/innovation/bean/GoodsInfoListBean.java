package com.example.innovation.bean;

import java.util.ArrayList;

public class GoodsInfoListBean {
    private boolean success;
    private ArrayList<GoodsInfo> list;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<GoodsInfo> getList() {
        return list;
    }
}
