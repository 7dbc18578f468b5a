package com.example.innovation.bean;

public class MessageDetailBean {
    private boolean success;
    private MessageListBean data;

    public boolean isSuccess() {
        return success;
    }

    public MessageListBean getData() {
        return data;
    }
}
