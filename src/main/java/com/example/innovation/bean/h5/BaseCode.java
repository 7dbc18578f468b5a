package com.example.innovation.bean.h5;

/**
 * Only the code of an answer; 0 means success.
 */
public class BaseCode {

    private int code;

    public int getCode() {
        return code;
    }
}
