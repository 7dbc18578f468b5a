package com.example.innovation.bean;

public class OrgClaimListBean {
    private String organizationId;
    private String lat;
    private String lng;
    private double myDistance;

    public String getOrganizationId() {
        return organizationId;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public void setMyDistance(double myDistance) {
        this.myDistance = myDistance;
    }
}
