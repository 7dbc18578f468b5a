/*
 * Holds one detection record: time strings, three int codes and several name fields, all behind
 * plain accessors. No method computes one field from another.
 */
package com.example.innovation.bean;

public class PesticideDetectionBean {


    /**
     * createTimeFmt and createTime are both stored as given. The class never formats one into the
     * other, so they can disagree if set separately.
     */
    private String createTimeFmt;
    /**
     * newDetectionHuman, humanName and userName are three independent strings; setting one leaves
     * the others unchanged.
     */
    private String newDetectionHuman;

    private String id;
    /**
     * detectionTime is a separate string from both create times and is not parsed here.
     */
    private String detectionTime;
    /**
     * detectionOrder, detectionResult and handleMeasure are ints that read 0 when never set. The
     * class gives no meaning to any value and accepts any int.
     */
    private int detectionOrder;
    private int detectionResult;
    private int handleMeasure;
    private String vegetablesName;
    private String createTime;
    private String userName;
    private String humanName;
    private String testPaper;

    public String getCreateTimeFmt() {
        return createTimeFmt;
    }

    public void setCreateTimeFmt(String createTimeFmt) {
        this.createTimeFmt = createTimeFmt;
    }

    public String getNewDetectionHuman() {
        return newDetectionHuman;
    }

    public void setNewDetectionHuman(String newDetectionHuman) {
        this.newDetectionHuman = newDetectionHuman;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDetectionTime() {
        return detectionTime;
    }

    public void setDetectionTime(String detectionTime) {
        this.detectionTime = detectionTime;
    }

    public int getDetectionOrder() {
        return detectionOrder;
    }

    public void setDetectionOrder(int detectionOrder) {
        this.detectionOrder = detectionOrder;
    }

    public int getDetectionResult() {
        return detectionResult;
    }

    public void setDetectionResult(int detectionResult) {
        this.detectionResult = detectionResult;
    }

    public int getHandleMeasure() {
        return handleMeasure;
    }

    public void setHandleMeasure(int handleMeasure) {
        this.handleMeasure = handleMeasure;
    }

    public String getVegetablesName() {
        return vegetablesName;
    }

    public void setVegetablesName(String vegetablesName) {
        this.vegetablesName = vegetablesName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHumanName() {
        return humanName;
    }

    public void setHumanName(String humanName) {
        this.humanName = humanName;
    }

    public String getTestPaper() {
        return testPaper;
    }

    public void setTestPaper(String testPaper) {
        this.testPaper = testPaper;
    }
}
