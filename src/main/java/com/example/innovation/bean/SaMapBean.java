package com.example.innovation.bean;

import java.io.Serializable;

public class SaMapBean implements Serializable {
    private String id;
    private String fullName;
    private String detailAddress;
    private String enterpriseType;
    private String checkTotal;
    private String sunKitchen;
    private String lat;
    private String lng;

    public String getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getEnterpriseType() {
        return enterpriseType;
    }

    public String getCheckTotal() {
        return checkTotal;
    }

    public String getSunKitchen() {
        return sunKitchen;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
