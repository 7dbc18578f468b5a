/*
 * Holds one additive usage record: the user and their organization, the additive, product and
 * supplier names, registration, dates and meal period. Every field is a String, and each has a
 * getter and setter that store and return the value unchanged. Nothing is validated or defaulted,
 * so any field that was never set reads as null.
 */
package com.example.innovation.bean;

public class AdditiveBean {

    /**
     * The accessors getaId, getpName and getcDate keep the lowercase letter from the field name.
     * Renaming them changes the property names that reflection-based mappers derive from them.
     */
    private String aId;
    private String user;
    private String userOrganization;
    private String additiveName;
    private String period;
    /**
     * pName and productName are two separate fields, and setting one never updates the other.
     */
    private String pName;
    private String supplier;
    private String register;
    private String cDate;
    private String orgName;
    /**
     * The meal time value and its display name are stored independently, and nothing here keeps
     * the two consistent.
     */
    private String mealTime;
    private String mealTimeName;
    private String productName;
    private String useTime;

    public String getMealTimeName() {
        return mealTimeName;
    }

    public void setMealTimeName(String mealTimeName) {
        this.mealTimeName = mealTimeName;
    }

    public String getRegister() {
        return register;
    }

    public void setRegister(String register) {
        this.register = register;
    }

    public String getcDate() {
        return cDate;
    }

    public void setcDate(String cDate) {
        this.cDate = cDate;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getMealTime() {
        return mealTime;
    }

    public void setMealTime(String mealTime) {
        this.mealTime = mealTime;
    }

    public String getaId() {
        return aId;
    }

    public void setaId(String aId) {
        this.aId = aId;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getAdditiveName() {
        return additiveName;
    }

    public void setAdditiveName(String additiveName) {
        this.additiveName = additiveName;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getUserOrganization() {
        return userOrganization;
    }

    public void setUserOrganization(String userOrganization) {
        this.userOrganization = userOrganization;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }
}
