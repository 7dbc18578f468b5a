package com.example.innovation.bean;

public class ReunionDinnerMsgMo {
    public String userName;//指导人
    public String content;
    public String feedbackImg;//指导图片，逗号分隔
    public String createTime;
}
