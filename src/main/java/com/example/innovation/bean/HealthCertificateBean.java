/*
 * Holds one health certificate record as eighteen String fields behind getter and setter pairs,
 * with no computation between them. Dates, age and the overdue value are all text set by the
 * caller, so nothing here derives healthBeOverdue or validityTime from healthExpireDate. A record
 * can therefore hold an expiry date already past and still carry whatever overdue value was
 * stored. Any field never set reads null.
 */
package com.example.innovation.bean;

public class HealthCertificateBean {
    private String id;
    private String name;
    private String healthFrom;
    private String healthNum;
    private String healthTypeName;
    /**
     * organizationId and userOrganizationId are two separate ids; setting one leaves the other
     * unchanged.
     */
    private String organizationId;
    private String userOrganizationId;
    /**
     * idcard is held as text with no format or checksum validation.
     */
    private String idcard;
    /**
     * Begin and expire dates are Strings, so comparing them needs parsing, and nothing here checks
     * that begin comes before expire.
     */
    private String healthBeginDate;
    private String healthExpireDate;
    private String sex;
    /**
     * age is text, so any value is accepted and no numeric range is enforced; parse it before
     * comparing.
     */
    private String age;
    private String standard;
    private String validityTime;
    /**
     * Stored independently of the date fields; reading it returns only what was last set, not a
     * fresh check against the current date.
     */
    private String healthBeOverdue;
    /**
     * photo, healthQrImg and healthStampImg are three separate text values, each set on its own.
     */
    private String photo;
    private String healthQrImg;
    private String healthStampImg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHealthFrom() {
        return healthFrom;
    }

    public void setHealthFrom(String healthFrom) {
        this.healthFrom = healthFrom;
    }

    public String getHealthNum() {
        return healthNum;
    }

    public void setHealthNum(String healthNum) {
        this.healthNum = healthNum;
    }

    public String getHealthTypeName() {
        return healthTypeName;
    }

    public void setHealthTypeName(String healthTypeName) {
        this.healthTypeName = healthTypeName;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getUserOrganizationId() {
        return userOrganizationId;
    }

    public void setUserOrganizationId(String userOrganizationId) {
        this.userOrganizationId = userOrganizationId;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getHealthBeginDate() {
        return healthBeginDate;
    }

    public void setHealthBeginDate(String healthBeginDate) {
        this.healthBeginDate = healthBeginDate;
    }

    public String getHealthExpireDate() {
        return healthExpireDate;
    }

    public void setHealthExpireDate(String healthExpireDate) {
        this.healthExpireDate = healthExpireDate;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getValidityTime() {
        return validityTime;
    }

    public void setValidityTime(String validityTime) {
        this.validityTime = validityTime;
    }

    public String getHealthBeOverdue() {
        return healthBeOverdue;
    }

    public void setHealthBeOverdue(String healthBeOverdue) {
        this.healthBeOverdue = healthBeOverdue;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getHealthQrImg() {
        return healthQrImg;
    }

    public void setHealthQrImg(String healthQrImg) {
        this.healthQrImg = healthQrImg;
    }

    public String getHealthStampImg() {
        return healthStampImg;
    }

    public void setHealthStampImg(String healthStampImg) {
        this.healthStampImg = healthStampImg;
    }
}
