/*
 * Holds one record of ten String fields behind getter and setter pairs with no logic. Every value,
 * the license period included, is text, and any unset field reads null. The class does not
 * implement Serializable, unlike GoodsInfo and GonghuoDan in the same package.
 */
package com.example.innovation.bean;

public class GysInfoBean {
    private String id;
    private String fullName;
    private String permitnumberno;
    private String detailAddress;
    /**
     * sellLicence and productionLicence are spelled with -ce and their accessors match that
     * spelling, while licenseno and licenseImg use -se; name-based mapping must follow each
     * spelling exactly.
     */
    private String sellLicence;
    private String productionLicence;
    private String licenseno;
    /**
     * Held as free text; no start or end date is parsed, so any expiry check must parse it first.
     */
    private String licensePeriod;
    /**
     * Each number field has a matching image field, permitnumberImg and licenseImg, and each is
     * set separately.
     */
    private String permitnumberImg;
    private String licenseImg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getPermitnumberno() {
        return permitnumberno;
    }

    public void setPermitnumberno(String permitnumberno) {
        this.permitnumberno = permitnumberno;
    }

    public String getSellLicence() {
        return sellLicence;
    }

    public void setSellLicence(String sellLicence) {
        this.sellLicence = sellLicence;
    }

    public String getProductionLicence() {
        return productionLicence;
    }

    public void setProductionLicence(String productionLicence) {
        this.productionLicence = productionLicence;
    }

    public String getLicenseno() {
        return licenseno;
    }

    public void setLicenseno(String licenseno) {
        this.licenseno = licenseno;
    }

    public String getLicensePeriod() {
        return licensePeriod;
    }

    public void setLicensePeriod(String licensePeriod) {
        this.licensePeriod = licensePeriod;
    }

    public String getPermitnumberImg() {
        return permitnumberImg;
    }

    public void setPermitnumberImg(String permitnumberImg) {
        this.permitnumberImg = permitnumberImg;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getLicenseImg() {
        return licenseImg;
    }

    public void setLicenseImg(String licenseImg) {
        this.licenseImg = licenseImg;
    }
}
