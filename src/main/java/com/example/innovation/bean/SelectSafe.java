package com.example.innovation.bean;

/**
 * A food safety officer (安全员) of an enterprise.
 */
public class SelectSafe {
    private long id;
    private String name;
    private String sex;
    private String type;
    private String code;
    private String icard;
    private String icardAll;
    private String phone;
    private String phoneAll;
    private String organizationName;
    private String credentialsDate;
    private String credentialsDept;
    private String img;
    private String safetyName;
    private String safetyTel;
    private String safetyLevel;
    private String safetyImg;
    private String safetyBookImg;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public String getIcard() {
        return icard;
    }

    public String getIcardAll() {
        return icardAll;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneAll() {
        return phoneAll;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getCredentialsDate() {
        return credentialsDate;
    }

    public String getCredentialsDept() {
        return credentialsDept;
    }

    public String getImg() {
        return img;
    }

    public String getSafetyName() {
        return safetyName;
    }

    public String getSafetyTel() {
        return safetyTel;
    }

    public String getSafetyLevel() {
        return safetyLevel;
    }

    public String getSafetyImg() {
        return safetyImg;
    }

    public String getSafetyBookImg() {
        return safetyBookImg;
    }
}
