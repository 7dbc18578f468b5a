package com.example.innovation.bean;

/**
 * Answer to a sample retention (留样) scan.
 */
public class LiuYangResultBean {
    private boolean success;
    private String goodname;
    private ErrorInfo errors;

    public boolean isSuccess() {
        return success;
    }

    public String getGoodname() {
        return goodname;
    }

    public ErrorInfo getErrors() {
        return errors;
    }
}
