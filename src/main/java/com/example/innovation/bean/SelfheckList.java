/*
 * Holder for one self-check record: a result code, a conclusion, a closed flag, and text fields
 * for the person, place, time and batch. Only isPass starts at a non-zero default; every other int
 * reads 0 and every String reads null until set.
 */
package com.example.innovation.bean;

public class SelfheckList {
    private String id;
    /**
     * Primitive, so it reads 0 unless set.
     */
    private int conclusion;
    /**
     * Public yet also exposed through a getter and setter; both paths reach the same field.
     */
    public int isClosedFlag;
    /**
     * Starting at -1 keeps an unset record out of the three codes, so a new object reads as none
     * of them until setIsPass is called.
     */
    private int isPass=-1;//0-合格   1-基本合格   2-不合格
    private String userName;
    private String yyd;
    private String dateTime;
    private String job;
    private String batch;
    private String yydId;
    private String toOpen;
    /**
     * A text name held apart from isPass; setting the code does not change it.
     */
    private String isQualifiedName;


    public String getIsQualifiedName() {
        return isQualifiedName;
    }

    public void setIsQualifiedName(String isQualifiedName) {
        this.isQualifiedName = isQualifiedName;
    }

    public int getIsClosedFlag() {
        return isClosedFlag;
    }

    public void setIsClosedFlag(int isClosedFlag) {
        this.isClosedFlag = isClosedFlag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYydId() {
        return yydId;
    }

    public void setYydId(String yydId) {
        this.yydId = yydId;
    }

    public int getConclusion() {
        return conclusion;
    }

    public void setConclusion(int conclusion) {
        this.conclusion = conclusion;
    }

    public String getYyd() {
        return yyd;
    }

    public void setYyd(String yyd) {
        this.yyd = yyd;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public int getIsPass() {
        return isPass;
    }

    public void setIsPass(int isPass) {
        this.isPass = isPass;
    }

    public String getToOpen() {
        return toOpen;
    }

    public void setToOpen(String toOpen) {
        this.toOpen = toOpen;
    }
}
