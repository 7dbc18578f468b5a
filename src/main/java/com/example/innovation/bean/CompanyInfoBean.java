/*
 * A plain property holder for one business's profile: names, address, phone numbers, a person,
 * permit and certification values, rating, image, coordinates and monitoring fields. Every
 * accessor reads or writes its field directly, with no checks or conversion, so null strings pass
 * straight through. Most values are strings; operatScale and monitorStatus are ints and read 0
 * when never set. Several fields share a stem with a matching ...Name field, such as operatScale
 * and operatScaleName, operatState and operatStateName, dining and diningName, and monitor_type
 * and monitorTypeName. Each field is stored separately, so setting one leaves its partner
 * unchanged.
 */
package com.example.innovation.bean;

public class CompanyInfoBean{
    private String fullName;
    private String name;
    private String detailAddress;
    private String operatScaleName;
    private String dining;
    private String diningName;
    private String operatStateName;
    private String storeTel;
    /**
     * An int, while operatScaleName is a String. An unset value reads as 0 and cannot be told
     * apart from a real 0.
     */
    private int operatScale;
    /**
     * A String, unlike operatScale, so the two stem fields cannot be handled by one code path.
     */
    private String operatState;
    private String tel;
    private String reperson;
    private String permitnumberno;
    private String certification;
    private String dynamicRating;
    private String operateImg;
    private String aramlev;
    /**
     * lng and lat are kept as strings. Code that uses them as numbers must parse them and handle
     * null or non-numeric text.
     */
    private String lng;
    private String lat;
    private String organizationId;
    /**
     * Reads 0 when never set, the same as a real 0.
     */
    private int monitorStatus;
    /**
     * Its accessors keep the underscore spelling, getMonitor_type and setMonitor_type, while the
     * monitorTypeName beside it uses camel case.
     */
    private String monitor_type;
    private String monitorTypeName;

    public int getMonitorStatus() {
        return monitorStatus;
    }

    public void setMonitorStatus(int monitorStatus) {
        this.monitorStatus = monitorStatus;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getOperatScaleName() {
        return operatScaleName;
    }

    public void setOperatScaleName(String operatScaleName) {
        this.operatScaleName = operatScaleName;
    }

    public String getDining() {
        return dining;
    }

    public void setDining(String dining) {
        this.dining = dining;
    }

    public String getDiningName() {
        return diningName;
    }

    public void setDiningName(String diningName) {
        this.diningName = diningName;
    }

    public String getOperatStateName() {
        return operatStateName;
    }

    public void setOperatStateName(String operatStateName) {
        this.operatStateName = operatStateName;
    }

    public String getStoreTel() {
        return storeTel;
    }

    public void setStoreTel(String storeTel) {
        this.storeTel = storeTel;
    }

    public int getOperatScale() {
        return operatScale;
    }

    public void setOperatScale(int operatScale) {
        this.operatScale = operatScale;
    }

    public String getOperatState() {
        return operatState;
    }

    public void setOperatState(String operatState) {
        this.operatState = operatState;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getReperson() {
        return reperson;
    }

    public void setReperson(String reperson) {
        this.reperson = reperson;
    }

    public String getPermitnumberno() {
        return permitnumberno;
    }

    public void setPermitnumberno(String permitnumberno) {
        this.permitnumberno = permitnumberno;
    }

    public String getCertification() {
        return certification;
    }

    public void setCertification(String certification) {
        this.certification = certification;
    }

    public String getDynamicRating() {
        return dynamicRating;
    }

    public void setDynamicRating(String dynamicRating) {
        this.dynamicRating = dynamicRating;
    }

    public String getOperateImg() {
        return operateImg;
    }

    public void setOperateImg(String operateImg) {
        this.operateImg = operateImg;
    }

    public String getAramlev() {
        return aramlev;
    }

    public void setAramlev(String aramlev) {
        this.aramlev = aramlev;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getMonitor_type() {
        return monitor_type;
    }

    public void setMonitor_type(String monitor_type) {
        this.monitor_type = monitor_type;
    }

    public String getMonitorTypeName() {
        return monitorTypeName;
    }

    public void setMonitorTypeName(String monitorTypeName) {
        this.monitorTypeName = monitorTypeName;
    }

    /**
     * name is separate from fullName. Each has its own accessors, and neither falls back to the
     * other.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
