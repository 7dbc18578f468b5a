package com.example.innovation.bean;

import java.io.Serializable;

/**
 * Error part of an answer: {"exception": "message"}.
 */
public class ErrorInfo implements Serializable {
    private String exception;

    public String getException() {
        return exception;
    }
}
