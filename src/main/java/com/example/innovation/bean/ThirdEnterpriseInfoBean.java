package com.example.innovation.bean;

public class ThirdEnterpriseInfoBean {
    private String organizationId;
    private String oldOrganizationId;
    private String name;
    private String fullName;
    private String enterpriseType;
    private String enterpriseTypeName;
    private String superviseId;
    private String superviseName;
    private String licenseno;
    private String licenseImg;
    private String permitnumberno;
    private String permitnumberImg;
    private String reperson;
    private String telAll;
    private String province;
    private String provinceName;
    private String city;
    private String cityName;
    private String area;
    private String areaName;
    private String street;
    private String streetName;
    private String districtId;
    private String detailAddress;
    private String registeredAddress;
    private String lat;
    private String lng;
    private String checkStatus;

    public String getOrganizationId() {
        return organizationId;
    }

    public String getOldOrganizationId() {
        return oldOrganizationId;
    }

    public String getName() {
        return name;
    }

    public String getFullName() {
        return fullName;
    }

    public String getEnterpriseType() {
        return enterpriseType;
    }

    public String getEnterpriseTypeName() {
        return enterpriseTypeName;
    }

    public String getSuperviseId() {
        return superviseId;
    }

    public String getSuperviseName() {
        return superviseName;
    }

    public String getLicenseno() {
        return licenseno;
    }

    public String getLicenseImg() {
        return licenseImg;
    }

    public String getPermitnumberno() {
        return permitnumberno;
    }

    public String getPermitnumberImg() {
        return permitnumberImg;
    }

    public String getReperson() {
        return reperson;
    }

    public String getTelAll() {
        return telAll;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCity() {
        return city;
    }

    public String getCityName() {
        return cityName;
    }

    public String getArea() {
        return area;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getRegisteredAddress() {
        return registeredAddress;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getCheckStatus() {
        return checkStatus;
    }
}
