/*
 * Serializable summary of normal and stopped totals with their percentages. It also holds a list
 * of labels, dataX, and a list of integer rows, data.
 */
package com.example.innovation.bean;

import java.io.Serializable;
import java.util.List;

public class PractitionersBean implements Serializable {

    private String normalPercent;
    private String stopPercent;
    /**
     * stopTotal is an int while normalTotal and totalNum are longs. Nothing checks that
     * normalTotal plus stopTotal equals totalNum, or that the percent strings match the totals.
     */
    private int stopTotal;
    private long normalTotal;
    private long totalNum;

    public String getNormalPercent() {
        return normalPercent;
    }

    public void setNormalPercent(String normalPercent) {
        this.normalPercent = normalPercent;
    }

    public long getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(long totalNum) {
        this.totalNum = totalNum;
    }

    public String getStopPercent() {
        return stopPercent;
    }

    public void setStopPercent(String stopPercent) {
        this.stopPercent = stopPercent;
    }

    public int getStopTotal() {
        return stopTotal;
    }

    public void setStopTotal(int stopTotal) {
        this.stopTotal = stopTotal;
    }

    public long getNormalTotal() {
        return normalTotal;
    }

    public void setNormalTotal(long normalTotal) {
        this.normalTotal = normalTotal;
    }

    public List<String> getDataX() {
        return dataX;
    }

    public void setDataX(List<String> dataX) {
        this.dataX = dataX;
    }

    public List<List<Integer>> getData() {
        return data;
    }

    public void setData(List<List<Integer>> data) {
        this.data = data;
    }

    private List<String> dataX;
    /**
     * Each inner list is a separate row. No code ties its length to dataX, and both lists are
     * returned as the stored references.
     */
    private List<List<Integer>> data;
}
