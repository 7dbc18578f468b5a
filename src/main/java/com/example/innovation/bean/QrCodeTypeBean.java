package com.example.innovation.bean;

public class QrCodeTypeBean {
    private int healthCodeStatus;
    private String healthCodeReason;

    public int getHealthCodeStatus() {
        return healthCodeStatus;
    }

    public String getHealthCodeReason() {
        return healthCodeReason;
    }
}
