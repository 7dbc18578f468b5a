/*
 * Serializable record of one entry with expected, actual and unqualified counts plus a date, all
 * kept as strings.
 */
package com.example.innovation.bean;

import java.io.Serializable;

public class MyAllRecordBean implements Serializable {

    /**
     * The fields are package-private, so code in the same package can read or write them without
     * the accessors. The counts must be parsed before any arithmetic, and a null or non-numeric
     * value would make Integer.parseInt throw.
     */
    String id;
    String shouldCount;
    String actualCount;
    String dateTime;
    String unqualifiedCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShouldCount() {
        return shouldCount;
    }

    public void setShouldCount(String shouldCount) {
        this.shouldCount = shouldCount;
    }

    public String getActualCount() {
        return actualCount;
    }

    public void setActualCount(String actualCount) {
        this.actualCount = actualCount;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getUnqualifiedCount() {
        return unqualifiedCount;
    }

    public void setUnqualifiedCount(String unqualifiedCount) {
        this.unqualifiedCount = unqualifiedCount;
    }
}
