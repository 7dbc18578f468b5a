package com.example.innovation.bean;

public class WarningDetailBean {
    private String createTime;
    private String postStatus;
    private String samplePictureUrls;

    public String getCreateTime() {
        return createTime;
    }

    public String getPostStatus() {
        return postStatus;
    }

    public String getSamplePictureUrls() {
        return samplePictureUrls;
    }
}
