package com.example.innovation.bean;

public class OrderListBean {
    private String id;
    private String companyId;
    private String companyLxr;
    private String companyTel;
    private String type;
    private String companyName;
    private String createUserName;//记录人
    private String checkTime;

    public String getId() {
        return id;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyLxr() {
        return companyLxr;
    }

    public String getCompanyTel() {
        return companyTel;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getCheckTime() {
        return checkTime;
    }
}
