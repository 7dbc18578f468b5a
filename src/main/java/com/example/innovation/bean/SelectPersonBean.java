package com.example.innovation.bean;

public class SelectPersonBean {
    private String id;
    private String name;
    private String signatureImg;
    private String sysUserOrganizationId;
    private int type;
    private boolean choose;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSignatureImg() {
        return signatureImg;
    }

    public String getSysUserOrganizationId() {
        return sysUserOrganizationId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
