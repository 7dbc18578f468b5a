/*
 * Holds two counts, count and yearCount, as strings. Callers must parse them and handle null or
 * non-numeric text.
 */
package com.example.innovation.bean;

public class DeductionDataBean {
    private String count;
    private String yearCount;

    public String getYearCount() {
        return yearCount;
    }

    public void setYearCount(String yearCount) {
        this.yearCount = yearCount;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
