package com.example.innovation.bean;

public class GeneraledgerDetailBean {
    private String subject;
    private String subjectName;
    private String departmentName;
    private String userName;
    private String reperson;
    private String dateTime;
    private String continueTime;
    private String number;
    private String introduce;
    private String result;
    private String imgs;

    public String getSubject() {
        return subject;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getUserName() {
        return userName;
    }

    public String getReperson() {
        return reperson;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getContinueTime() {
        return continueTime;
    }

    public String getNumber() {
        return number;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getResult() {
        return result;
    }

    public String getImgs() {
        return imgs;
    }
}
