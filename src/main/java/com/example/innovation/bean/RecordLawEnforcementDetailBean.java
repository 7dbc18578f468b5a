package com.example.innovation.bean;

public class RecordLawEnforcementDetailBean {
    private String recordCode;
    private String organizationName;
    private String reperson;
    private String tel;
    private String detailAddress;
    private String lawUserName;
    private String recordUserName;
    private String imgUrl;
    public String videoUrl;

    public String getRecordCode() {
        return recordCode;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getReperson() {
        return reperson;
    }

    public String getTel() {
        return tel;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getLawUserName() {
        return lawUserName;
    }

    public String getRecordUserName() {
        return recordUserName;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
