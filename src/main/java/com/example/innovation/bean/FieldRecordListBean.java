package com.example.innovation.bean;

public class FieldRecordListBean {
    private String id;
    private String litigant;//当事人
    private String address;//检查地点
    private String recordUser;//执法人员
    private String recordBegin;//记录开始时间

    public String getId() {
        return id;
    }

    public String getLitigant() {
        return litigant;
    }

    public String getAddress() {
        return address;
    }

    public String getRecordUser() {
        return recordUser;
    }

    public String getRecordBegin() {
        return recordBegin;
    }
}
