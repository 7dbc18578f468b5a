/*
 * A property holder for the detail of a cooperating firm: full name, license and permit numbers,
 * begin and end times, provider contact, type, goods, address parts, an id code, several periods,
 * two images and a note. Most accessors pass values through unchanged. The five address getters
 * (province, city, area, street and detail address) are the exception: each returns "" whenever
 * Util.isEmpty reports its field empty. A caller that joins these parts therefore gets an empty
 * piece in place of an empty field, while every other getter can still return null.
 */
package com.example.innovation.bean;

import com.example.innovation.utils.Util;

/**
 * Unlike the other beans here, one of its getters calls into Util, so this class depends on that
 * helper.
 */
public class CooperativeFirmDetailBean {

    private String fullName;
    private String licenseno;
    private String permitnumberno;
    private String beginTime;
    private String provideName;
    private String providePhone;
    private String typeName;
    private String majorGoods;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String streetName;
    private String detailAddress;
    private String provideIdcode;
    /**
     * licensePeriod, businessLicensePeriod and productionLicensePeriod are three independent
     * strings. None of them is computed from beginTime or endTime.
     */
    private String licensePeriod;
    private String licenseImg;
    private String compactImg;
    private String explain;
    //营业执照期限
    private String businessLicensePeriod;
    //结束时间
    private String endTime;
    //生产许可证
    private String productionLicence;
    //生产期限
    private String productionLicensePeriod;

    /**
     * A plain pass-through, unlike the address getters, so it can return null.
     */
    public String getBusinessLicensePeriod() {
        return businessLicensePeriod;
    }

    public void setBusinessLicensePeriod(String businessLicensePeriod) {
        this.businessLicensePeriod = businessLicensePeriod;
    }

    public String getProductionLicensePeriod() {
        return productionLicensePeriod;
    }

    public void setProductionLicensePeriod(String productionLicensePeriod) {
        this.productionLicensePeriod = productionLicensePeriod;
    }


    public String getProductionLicence() {
        return productionLicence;
    }

    public void setProductionLicence(String productionLicence) {
        this.productionLicence = productionLicence;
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

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getProvideName() {
        return provideName;
    }

    public void setProvideName(String provideName) {
        this.provideName = provideName;
    }

    public String getProvidePhone() {
        return providePhone;
    }

    public void setProvidePhone(String providePhone) {
        this.providePhone = providePhone;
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

    /**
     * Returns "" when Util.isEmpty(provinceName) holds, and the stored value otherwise. The setter
     * stores its input unchanged, so the field itself may still hold the empty value and only this
     * getter replaces it. For example, after setProvinceName is given a non-empty value X, this
     * returns X.
     */
    public String getProvinceName() {
        if (Util.isEmpty(provinceName)){
            return "";
        }
        return provinceName;
    }

    /**
     * No normalization happens on write. Empties are replaced only when read through the getter,
     * so any code that reads the field directly sees the raw value.
     */
    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    /**
     * Same rule as getProvinceName, applied to cityName.
     */
    public String getCityName() {
        if (Util.isEmpty(cityName)){
            return "";
        }
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Same rule as getProvinceName, applied to areaName.
     */
    public String getAreaName() {
        if (Util.isEmpty(areaName)){
            return "";
        }
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * Same rule as getProvinceName, applied to streetName.
     */
    public String getStreetName() {
        if (Util.isEmpty(streetName)){
            return "";
        }
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    /**
     * The detail address gets the same empty-to-"" treatment as the region parts. providePhone,
     * provideIdcode and the other non-address getters do not.
     */
    public String getDetailAddress() {
        if (Util.isEmpty(detailAddress)){
            return "";
        }
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getProvideIdcode() {
        return provideIdcode;
    }

    public void setProvideIdcode(String provideIdcode) {
        this.provideIdcode = provideIdcode;
    }

    public String getLicensePeriod() {
        return licensePeriod;
    }

    public void setLicensePeriod(String licensePeriod) {
        this.licensePeriod = licensePeriod;
    }

    public String getLicenseImg() {
        return licenseImg;
    }

    public void setLicenseImg(String licenseImg) {
        this.licenseImg = licenseImg;
    }

    public String getCompactImg() {
        return compactImg;
    }

    public void setCompactImg(String compactImg) {
        this.compactImg = compactImg;
    }

    /**
     * Returned exactly as stored, null included.
     */
    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }
}
