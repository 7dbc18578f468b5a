package com.example.innovation.bean;

public class GasSensorWarningBean {
    private String content;//报警内容
    private String createTime;//报警时间

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
