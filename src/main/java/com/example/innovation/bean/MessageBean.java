package com.example.innovation.bean;

public class MessageBean {
    private String id;
    private String title;
    private String content;
    private String organizationName;//发送单位
    private String sendTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getSendTime() {
        return sendTime;
    }
}
