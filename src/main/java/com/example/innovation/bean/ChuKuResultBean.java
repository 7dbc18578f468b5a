package com.example.innovation.bean;

/**
 * Answer to a confirmed stock-out (出库).
 */
public class ChuKuResultBean {
    private boolean success;
    private ErrorInfo errors;

    public boolean isSuccess() {
        return success;
    }

    public ErrorInfo getErrors() {
        return errors;
    }
}
