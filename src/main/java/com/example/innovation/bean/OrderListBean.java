package com.example.innovation.bean;

public class OrderListBean {
    private String id;
    private String companyId;
    private String companyLxr;
    private String companyTel;
    private String type;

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

    public void setType(String type) {
        this.type = type;
    }
}
