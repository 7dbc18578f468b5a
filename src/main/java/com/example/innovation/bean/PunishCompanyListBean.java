package com.example.innovation.bean;

import java.io.Serializable;

public class PunishCompanyListBean implements Serializable {
    private String companyId;
    private String companyName;
    private String companyAddr;
    private String companyLicence;
    private String companyLxr;
    private String companyTel;
    private String corporate;
    private String lat;
    private String lng;
    private String reformingCount;
    public String aramlev;
    private String type;
    private double distance;

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyAddr() {
        return companyAddr;
    }

    public String getCompanyLicence() {
        return companyLicence;
    }

    public String getCompanyLxr() {
        return companyLxr;
    }

    public String getCompanyTel() {
        return companyTel;
    }

    public String getCorporate() {
        return corporate;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getReformingCount() {
        return reformingCount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
