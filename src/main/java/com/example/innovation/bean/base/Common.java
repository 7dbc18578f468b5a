package com.example.innovation.bean.base;

/**
 * Reply to a call of the web page: {code, message, data}; data is whatever the call returns
 * (text, a list or an object), serialized as it is.
 */
public class Common {

    private int code;
    private String message;
    private Object data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
