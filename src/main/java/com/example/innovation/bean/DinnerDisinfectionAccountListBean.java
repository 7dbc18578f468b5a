package com.example.innovation.bean;

public class DinnerDisinfectionAccountListBean {
    private String id;
    private String typeName;
    private String dateTime;
    private String dftionUser;

    public String getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getDftionUser() {
        return dftionUser;
    }
}
