package com.example.innovation.adapter;

import com.example.innovation.bean.ErrorInfo;

/**
 * Answer to a submitted enterprise review.
 */
public class EvaluateResultBean {
    private boolean success;
    private ErrorInfo errors;

    public boolean getSuccess() {
        return success;
    }

    public ErrorInfo getErrors() {
        return errors;
    }
}
