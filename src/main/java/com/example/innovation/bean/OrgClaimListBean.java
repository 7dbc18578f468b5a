package com.example.innovation.bean;

public class OrgClaimListBean {
    private String organizationId;
    private String lat;
    private String lng;
    private double myDistance;
    private String name;
    private String operateImg;
    private String distance1;

    public String getOrganizationId() {
        return organizationId;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public double getMyDistance() {
        return myDistance;
    }

    public void setMyDistance(double myDistance) {
        this.myDistance = myDistance;
    }

    public String getName() {
        return name;
    }

    public String getOperateImg() {
        return operateImg;
    }

    public String getDistance1() {
        return distance1;
    }
}
