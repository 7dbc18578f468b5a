package com.example.innovation.bean;

public class AppPhoneBean {
    private String tel1;
    private String tel2;
    private String qq;

    public String getTel1() {
        return tel1;
    }

    public String getTel2() {
        return tel2;
    }

    public String getQq() {
        return qq;
    }
}
