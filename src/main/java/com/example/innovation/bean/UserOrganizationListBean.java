package com.example.innovation.bean;

public class UserOrganizationListBean {
    private String id;
    private String name;
    private String signatureImg;
    private String typeName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSignatureImg() {
        return signatureImg;
    }

    public void setSignatureImg(String signatureImg) {
        this.signatureImg = signatureImg;
    }

    public String getTypeName() {
        return typeName;
    }
}
