package com.example.innovation.bean;

/**
 * The addresses of the user's node, from app/system/getUrl.
 */
public class LoginBeforeBean {
    private String node;
    private String url;
    private String httpsUrl;

    public String getNode() {
        return node;
    }

    public String getUrl() {
        return url;
    }

    public String getHttpsUrl() {
        return httpsUrl;
    }
}
