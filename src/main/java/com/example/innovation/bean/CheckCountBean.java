/*
 * Holds two counts, unchecked and without feedback, as plain ints that read 0 until set; nothing
 * here keeps them non-negative.
 */
package com.example.innovation.bean;

public class CheckCountBean {
    private int unCheckCount;
    private int noFeedBackCount;

    public int getUnCheckCount() {
        return unCheckCount;
    }

    public void setUnCheckCount(int unCheckCount) {
        this.unCheckCount = unCheckCount;
    }

    public int getNoFeedBackCount() {
        return noFeedBackCount;
    }

    public void setNoFeedBackCount(int noFeedBackCount) {
        this.noFeedBackCount = noFeedBackCount;
    }
}
