package com.example.innovation.bean;

public class SuperviseListBean {
    private String id;
    private String warningTopic;
    private String warningExplain;
    private String organizationName;
    private String createTime;
    private int staus;

    public String getId() {
        return id;
    }

    public String getWarningTopic() {
        return warningTopic;
    }

    public String getWarningExplain() {
        return warningExplain;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStaus() {
        return staus;
    }
}
