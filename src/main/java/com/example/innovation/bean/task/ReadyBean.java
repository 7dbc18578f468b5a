/*
 * Holds eight String values for one ReadyBean as public fields, each also exposed by a getter and
 * setter that read and write the field directly.
 */
package com.example.innovation.bean.task;

public class ReadyBean {
    /**
     * Scores, counts and the time limit are all Strings, so a caller must parse them before
     * comparing, e.g. passScore "60" against totalScore "100"; nothing here checks that one stays
     * within the other.
     */
    public String totalScore;
    public String totalCount;
    public String singleCount;
    public String multiCount;
    public String judgeCount;
    public String checkDiff;
    public String timeLimit;
    public String passScore;

    /**
     * Getters return the stored reference, so an unset field reads as null rather than an empty or
     * zero value.
     */
    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getSingleCount() {
        return singleCount;
    }

    public void setSingleCount(String singleCount) {
        this.singleCount = singleCount;
    }

    public String getMultiCount() {
        return multiCount;
    }

    public void setMultiCount(String multiCount) {
        this.multiCount = multiCount;
    }

    public String getJudgeCount() {
        return judgeCount;
    }

    public void setJudgeCount(String judgeCount) {
        this.judgeCount = judgeCount;
    }

    public String getCheckDiff() {
        return checkDiff;
    }

    public void setCheckDiff(String checkDiff) {
        this.checkDiff = checkDiff;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }

    public String getPassScore() {
        return passScore;
    }

    public void setPassScore(String passScore) {
        this.passScore = passScore;
    }
}
