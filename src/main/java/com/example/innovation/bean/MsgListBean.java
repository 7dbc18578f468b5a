package com.example.innovation.bean;

public class MsgListBean {
    private String id;
    private String title;
    private String content;
    private String organizationName;
    private String sendTime;
    private String isRead;
    private String fileName;
    private String fileUrl;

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

    public String getIsRead() {
        return isRead;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
