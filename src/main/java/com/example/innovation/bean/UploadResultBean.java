package com.example.innovation.bean;

/**
 * Answer to an upload: data is the stored path.
 */
public class UploadResultBean {
    private String data;

    public String getData() {
        return data;
    }
}
