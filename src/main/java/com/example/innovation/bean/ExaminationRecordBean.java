package com.example.innovation.bean;

public class ExaminationRecordBean {
    private String resultId;
    private String taskName;
    private String orgName;
    private String checkUserName;
    private String commitUserName;
    private String checkTime;
    private String score;
    private String checkStatus;

    public String getResultId() {
        return resultId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getCheckUserName() {
        return checkUserName;
    }

    public String getCommitUserName() {
        return commitUserName;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public String getScore() {
        return score;
    }

    public String getCheckStatus() {
        return checkStatus;
    }
}
