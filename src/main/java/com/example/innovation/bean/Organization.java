package com.example.innovation.bean;

/**
 * An enterprise's detail, as shown at the top of a check.
 */
public class Organization {
    private String name;
    private String fullName;
    private String permitnumberno;
    private String permitnumberImg;
    private String licenseImg;
    private String reperson;
    private String repersonAll;
    private String tel;
    private String telAll;
    private String detailAddress;
    private String locationText;
    private String enterpriseType;
    private String enterpriseTypeName;
    private String operatScale;
    private String operatScaleName;
    private String lat;
    private String lng;
    public int checkCount;//巡查次数

    public String getName() {
        return name;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPermitnumberno() {
        return permitnumberno;
    }

    public String getPermitnumberImg() {
        return permitnumberImg;
    }

    public String getLicenseImg() {
        return licenseImg;
    }

    public String getReperson() {
        return reperson;
    }

    public String getRepersonAll() {
        return repersonAll;
    }

    public String getTel() {
        return tel;
    }

    public String getTelAll() {
        return telAll;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getLocationText() {
        return locationText;
    }

    public String getEnterpriseType() {
        return enterpriseType;
    }

    public String getEnterpriseTypeName() {
        return enterpriseTypeName;
    }

    public String getOperatScale() {
        return operatScale;
    }

    public String getOperatScaleName() {
        return operatScaleName;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
