package com.evdevel.model;

/**
 * Camera voice-talk answer whose code is not 0: data then holds the message text.
 */
public class BaseCameraMsgModel {

    private int code;
    private String data;

    public String getData() {
        return data;
    }
}
