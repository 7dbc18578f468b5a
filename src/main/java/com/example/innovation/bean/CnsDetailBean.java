package com.example.innovation.bean;

public class CnsDetailBean {
    private String title;
    private String content;
    private String applicantSign;
    private String cookSign;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getApplicantSign() {
        return applicantSign;
    }

    public String getCookSign() {
        return cookSign;
    }
}
