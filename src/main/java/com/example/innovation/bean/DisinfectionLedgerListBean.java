/*
 * Holds one disinfection ledger entry as plain strings: who did it and when, the meal period, the
 * organization, and a type value with its display name. All eleven fields are private and reached
 * only through getters and setters that store and return values unchanged with no defaults, so an
 * unset field reads as null.
 */
package com.example.innovation.bean;

public class DisinfectionLedgerListBean {
    /**
     * creatUser, userName, reperson and dftionUserName are four separate person fields, and
     * nothing here links them.
     */
    private String creatUser;
    private String dftionId;
    /**
     * Kept as raw text, so callers must parse or format the time themselves.
     */
    private String dftionTime;

    private String mealTimeName;

    private String dftionUserName;

    /**
     * organizationId and organizationName are set separately, so nothing keeps them in step.
     */
    private String organizationId;
    private String organizationName;
    private String reperson;
    /**
     * type and typeName also travel as separate values; changing type does not refresh typeName.
     */
    private String type;
    private String typeName;
    private String userName;

    public String getMealTimeName() {
        return mealTimeName;
    }

    public void setMealTimeName(String mealTimeName) {
        this.mealTimeName = mealTimeName;
    }

    public String getDftionUserName() {
        return dftionUserName;
    }

    public void setDftionUserName(String dftionUserName) {
        this.dftionUserName = dftionUserName;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getDftionId() {
        return dftionId;
    }

    public void setDftionId(String dftionId) {
        this.dftionId = dftionId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getDftionTime() {
        return dftionTime;
    }

    public void setDftionTime(String dftionTime) {
        this.dftionTime = dftionTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getReperson() {
        return reperson;
    }

    public void setReperson(String reperson) {
        this.reperson = reperson;
    }

    public String getCreatUser() {
        return creatUser;
    }

    public void setCreatUser(String creatUser) {
        this.creatUser = creatUser;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
