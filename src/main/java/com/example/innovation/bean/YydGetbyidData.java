/*
 * Carries the twelve String values of one YydGetbyidData record through plain getters and setters,
 * with no logic of its own. Five fields come in pairs of a value and a matching image value, such
 * as licenseno with licenseImg, while licensePeriod and icardAll stand alone.
 */
package com.example.innovation.bean;

/**
 * Unlike Xdxminfo this class does not implement Serializable, so instances cannot be written with
 * ObjectOutputStream.
 */
public class YydGetbyidData {
    /**
     * Each value field and its image field are independent: setting one never touches the other,
     * so a caller must set both to keep a pair in step.
     */
    private String licenseno;
    private String licenseImg;
    private String permitnumberno;
    private String permitnumberImg;
    private String idcard;
    private String idcardImg;
    private String sellLicence;
    private String sellLicenceImg;
    private String productionLicence;
    private String productionLicenceImg;
    /**
     * licensePeriod is kept as free text; no date parsing or range check happens here.
     */
    private String licensePeriod;
    private String icardAll;

    /**
     * Getters return the stored reference unchanged, so any field never set reads as null.
     */
    public String getLicenseno() {
        return licenseno;
    }

    public void setLicenseno(String licenseno) {
        this.licenseno = licenseno;
    }

    public String getLicenseImg() {
        return licenseImg;
    }

    public void setLicenseImg(String licenseImg) {
        this.licenseImg = licenseImg;
    }

    public String getPermitnumberno() {
        return permitnumberno;
    }

    public void setPermitnumberno(String permitnumberno) {
        this.permitnumberno = permitnumberno;
    }

    public String getPermitnumberImg() {
        return permitnumberImg;
    }

    public void setPermitnumberImg(String permitnumberImg) {
        this.permitnumberImg = permitnumberImg;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getIdcardImg() {
        return idcardImg;
    }

    public void setIdcardImg(String idcardImg) {
        this.idcardImg = idcardImg;
    }

    public String getSellLicence() {
        return sellLicence;
    }

    public void setSellLicence(String sellLicence) {
        this.sellLicence = sellLicence;
    }

    public String getSellLicenceImg() {
        return sellLicenceImg;
    }

    public void setSellLicenceImg(String sellLicenceImg) {
        this.sellLicenceImg = sellLicenceImg;
    }

    public String getProductionLicence() {
        return productionLicence;
    }

    public void setProductionLicence(String productionLicence) {
        this.productionLicence = productionLicence;
    }

    public String getProductionLicenceImg() {
        return productionLicenceImg;
    }

    public void setProductionLicenceImg(String productionLicenceImg) {
        this.productionLicenceImg = productionLicenceImg;
    }

    public String getLicensePeriod() {
        return licensePeriod;
    }

    public void setLicensePeriod(String licensePeriod) {
        this.licensePeriod = licensePeriod;
    }

    public String getIcardAll() {
        return icardAll;
    }

    public void setIcardAll(String icardAll) {
        this.icardAll = icardAll;
    }
}
