/*
 * Holds one warning entry: a name, a count and a level as strings, plus an int index.
 */
package com.example.innovation.bean;

public class NewWarnBean {

    private String warningName;
    private String warningCount;
    private String warningLevel;
    /**
     * The index is an int defaulting to 0, while warningCount is a string, so the count needs
     * parsing before it can be compared or summed.
     */
    private int warningIndex;

    public String getWarningName() {
        return warningName;
    }

    public void setWarningName(String warningName) {
        this.warningName = warningName;
    }

    public String getWarningCount() {
        return warningCount;
    }

    public void setWarningCount(String warningCount) {
        this.warningCount = warningCount;
    }

    public String getWarningLevel() {
        return warningLevel;
    }

    public void setWarningLevel(String warningLevel) {
        this.warningLevel = warningLevel;
    }

    public int getWarningIndex() {
        return warningIndex;
    }

    public void setWarningIndex(int warningIndex) {
        this.warningIndex = warningIndex;
    }
}
