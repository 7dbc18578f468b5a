package com.example.innovation.bean;

public class WarningNumBean {
    private String phoneCount;
    private String smokeCount;
    private String maskCount;
    private String hatCount;
    private String workingClothes;
    private String trashCount;
    private String faceCount;
    private String blockCount;

    public String getPhoneCount() {
        return phoneCount;
    }

    public String getSmokeCount() {
        return smokeCount;
    }

    public String getMaskCount() {
        return maskCount;
    }

    public String getHatCount() {
        return hatCount;
    }

    public String getWorkingClothes() {
        return workingClothes;
    }

    public String getTrashCount() {
        return trashCount;
    }

    public String getFaceCount() {
        return faceCount;
    }

    public String getBlockCount() {
        return blockCount;
    }
}
