/*
 * A row of a cooperating-firm list: a flat set of string fields with pass-through getters and
 * setters. It shares several fields with CooperativeFirmDetailBean, including fullName, licenseno,
 * permitnumberno, typeName, majorGoods and beginTime. It adds id, name, reperson and tel, which
 * the detail bean lacks, and has no address fields. None of its getters replaces empty values, so
 * unlike the detail bean's address getters, every accessor can return null.
 */
package com.example.innovation.bean;

public class CooperativeFirmListBean {

    private String beginTime;
    private String typeName;
    private String majorGoods;
    private String reperson;
    private String tel;
    private String licenseno;
    private String licenseImg;
    private String productionLicence;
    /**
     * name and fullName are separate fields with separate accessors, and neither is derived from
     * the other.
     */
    private String name;
    /**
     * id is a String, and nothing here checks that it is set, so a row built without it carries
     * null.
     */
    private String id;
    private String fullName;
    private String permitnumberno;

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

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getMajorGoods() {
        return majorGoods;
    }

    public void setMajorGoods(String majorGoods) {
        this.majorGoods = majorGoods;
    }

    public String getReperson() {
        return reperson;
    }

    public void setReperson(String reperson) {
        this.reperson = reperson;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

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

    public String getProductionLicence() {
        return productionLicence;
    }

    public void setProductionLicence(String productionLicence) {
        this.productionLicence = productionLicence;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
