package com.example.innovation.bean;

public class YytBean {
    private String content;

    public String getContent() {
        return content;
    }
}
