package com.example.innovation.bean;

public class StaffCheckContentUserBean {
    private String id;
    private String sysUserId;
    private String name;
    private String signatureImg;
    private String typeName;

    public String getId() {
        return id;
    }

    public String getSysUserId() {
        return sysUserId;
    }

    public String getName() {
        return name;
    }

    public String getSignatureImg() {
        return signatureImg;
    }

    public String getTypeName() {
        return typeName;
    }
}
