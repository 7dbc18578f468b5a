package com.example.innovation.bean;

/**
 * A feedback on a problem found by a check; canOperate is set by the app from the user's rights.
 */
public class OrginUpdateInfo {
    private String id;
    private String resultId;
    private String userName;
    private String department;
    private String departmentName;
    private String job;
    private String continueTime;
    private String introduce;
    private String result;
    private String image;
    private int isPass;
    private String noPassReason;
    private boolean canOperate;

    public String getId() {
        return id;
    }

    public String getResultId() {
        return resultId;
    }

    public String getUserName() {
        return userName;
    }

    public String getDepartment() {
        return department;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getJob() {
        return job;
    }

    public String getContinueTime() {
        return continueTime;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getResult() {
        return result;
    }

    public String getImage() {
        return image;
    }

    public int getIsPass() {
        return isPass;
    }

    public String getNoPassReason() {
        return noPassReason;
    }

    public boolean isCanOperate() {
        return canOperate;
    }

    public void setCanOperate(boolean canOperate) {
        this.canOperate = canOperate;
    }
}
