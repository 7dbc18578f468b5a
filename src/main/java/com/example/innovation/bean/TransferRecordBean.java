package com.example.innovation.bean;

import java.util.List;

public class TransferRecordBean {
    private String id;
    private String organizationName;
    private String userName;
    private String dateTime;
    private String isQualifiedName;
    private String mod1;
    private String mod2;
    private String mod3;
    private List<String> transfer;

    public String getId() {
        return id;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getUserName() {
        return userName;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getIsQualifiedName() {
        return isQualifiedName;
    }

    public String getMod1() {
        return mod1;
    }

    public String getMod2() {
        return mod2;
    }

    public String getMod3() {
        return mod3;
    }

    public List<String> getTransfer() {
        return transfer;
    }
}
