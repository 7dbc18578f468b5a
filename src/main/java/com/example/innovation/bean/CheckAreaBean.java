package com.example.innovation.bean;

import java.util.List;

/**
 * Chart data: dataX holds the labels, data and purchase the values at the same indexes.
 */
public class CheckAreaBean {
    private List<String> dataX;
    private List<String> data;
    private List<String> purchase;

    public List<String> getDataX() {
        return dataX;
    }

    public List<String> getData() {
        return data;
    }

    public List<String> getPurchase() {
        return purchase;
    }
}
