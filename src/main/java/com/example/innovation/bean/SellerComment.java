package com.example.innovation.bean;

import java.io.Serializable;

public class SellerComment implements Serializable {
    private String userName;
    private String createTime;
    private String level;//评价星级
    private String content;

    public String getUserName() {
        return userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLevel() {
        return level;
    }

    public String getContent() {
        return content;
    }
}
