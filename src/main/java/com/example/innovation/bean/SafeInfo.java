/*
 * Plain holder for a company's license details, responsible people and safety document image
 * fields. Every getter returns the raw field, so any field never set reads as null. Unlike
 * Seller's guarded getters, nothing here defaults a value to an empty string.
 */
package com.example.innovation.bean;

public class SafeInfo {
    /**
     * Kept apart from fullName; nothing here fills one from the other.
     */
    private String name;
    private String fullName;//公司名称
    private String licenseno;//许可证编号
    /**
     * Stored separately from licenseno, and both keep exactly what their setters were given.
     */
    private String permitnumberno;//许可证号
    private String licensePeriod;//许可证期限
    private String reperson;//负责人
    private String safetyName;//安全员名字
    /**
     * The image fields hold Strings only; nothing is loaded or checked here.
     */
    private String homemadeImg;//自制率
    private String safetyBookImg;//食堂安全操作手册
    private String safetyImg;//食品安全应急预案

    public String getSafetyImg() {
        return safetyImg;
    }

    public void setSafetyImg(String safetyImg) {
        this.safetyImg = safetyImg;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getLicenseno() {
        return licenseno;
    }

    public void setLicenseno(String licenseno) {
        this.licenseno = licenseno;
    }

    public String getPermitnumberno() {
        return permitnumberno;
    }

    public void setPermitnumberno(String permitnumberno) {
        this.permitnumberno = permitnumberno;
    }

    public String getLicensePeriod() {
        return licensePeriod;
    }

    public void setLicensePeriod(String licensePeriod) {
        this.licensePeriod = licensePeriod;
    }

    public String getReperson() {
        return reperson;
    }

    public void setReperson(String reperson) {
        this.reperson = reperson;
    }

    public String getSafetyName() {
        return safetyName;
    }

    public void setSafetyName(String safetyName) {
        this.safetyName = safetyName;
    }

    public String getSafetyBookImg() {
        return safetyBookImg;
    }

    public void setSafetyBookImg(String safetyBookImg) {
        this.safetyBookImg = safetyBookImg;
    }

    public String getHomemadeImg() {
        return homemadeImg;
    }

    public void setHomemadeImg(String homemadeImg) {
        this.homemadeImg = homemadeImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
