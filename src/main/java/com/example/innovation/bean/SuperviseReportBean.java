package com.example.innovation.bean;

public class SuperviseReportBean {
    private String organizationId;
    private String name;
    private String currentCount;
    private String createTime;
    private String operateImg;

    public String getOrganizationId() {
        return organizationId;
    }

    public String getName() {
        return name;
    }

    public String getCurrentCount() {
        return currentCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOperateImg() {
        return operateImg;
    }
}
