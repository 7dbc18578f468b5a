package com.example.innovation.bean;

public class RewardAndPunishmentBean {
    private String id;
    private String organizationName;//企业名称
    private String title;//活动标题
    private String instruction;//评估说明
    private String type;//0表彰 1处罚
    private String createTime;

    public String getId() {
        return id;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getTitle() {
        return title;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getType() {
        return type;
    }

    public String getCreateTime() {
        return createTime;
    }
}
