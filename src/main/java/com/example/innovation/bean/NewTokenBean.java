package com.example.innovation.bean;

/**
 * One entry of the pref tokenArray: the header name and value a system's requests carry.
 */
public class NewTokenBean {
    private String systemCode;
    private String tokenName;
    private String tokenValue;

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    public String getTokenName() {
        return tokenName;
    }

    public void setTokenName(String tokenName) {
        this.tokenName = tokenName;
    }

    public String getTokenValue() {
        return tokenValue;
    }

    public void setTokenValue(String tokenValue) {
        this.tokenValue = tokenValue;
    }
}
