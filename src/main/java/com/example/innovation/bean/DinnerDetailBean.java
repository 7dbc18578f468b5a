/*
 * A serializable record with location, applicant, meal, image, approval, signature, status and
 * audit fields. Every accessor is a direct read or write with no validation or conversion.
 * province, city, area and village are int codes and street is a String, and each has its own
 * ...Name string. type, mealTime and chefSource likewise each have a ...Val string. The class
 * never fills one half of any such pair from the other, so whoever builds the bean must set both
 * halves.
 */
package com.example.innovation.bean;

import java.io.Serializable;

public class DinnerDetailBean implements Serializable {
    /**
     * The record's own id is a String, while partyFamilyId is an int.
     */
    private String id;
    private String superviseId; // 监督表id
    private String code;
    /**
     * An int, so an unset value reads as 0 and cannot be told apart from a real 0.
     */
    private int partyFamilyId;  // 农家乐id
    private String partyFamilyName;
    /**
     * province, city, area and village are ints that read 0 when unset. street is a String that
     * reads null, so the region codes cannot all be handled the same way.
     */
    private int province;
    private String provinceName;
    private int city;
    private String cityName;
    private int area;
    private String areaName;
    /**
     * The one region code held as text, so setStreet takes a String and getStreet can return null.
     */
    private String street;
    private String streetName;
    private int village;
    private String villageName;
    /**
     * Stored as given. No getter here combines it with the region names.
     */
    private String detailAddress;

    private String applicantName;
    private String applicantPhone;
    /**
     * applicantSign, cookSign, guideSign and declareSign are four separate strings with
     * independent accessors, and none is filled from another.
     */
    private String applicantSign;
    /**
     * setType does not touch typeVal, and setTypeVal does not touch type. mealTime with
     * mealTimeVal and chefSource with chefSourceVal behave the same way.
     */
    private String type;
    private String typeVal;
    private String mealTime;
    private String mealTimeVal;
    /**
     * Held as a String, not a number. Any arithmetic or comparison on it needs parsing that
     * handles null or non-numeric text.
     */
    private String attendNumber;
    private String chefSource;
    private String chefSourceVal;
    private String commitmentimg;
    private String foodsimg;
    /**
     * The only int among the approval fields. When unset it reads 0, while approvalTime,
     * approvalUserid, approvalUsername and approvalRemark read null.
     */
    private int approvalStatus;
    private String approvalTime;
    private String approvalUserid;
    private String approvalUsername;
    private String approvalRemark;
    private String checkResult;
    private String cookSign;
    private String guideSign;
    private String ptable;
    /**
     * A String, separate from the int approvalStatus. This class never keeps the two in step.
     */
    private String status;
    private String createUser;
    /**
     * startTime, endTime, createTime and updateTime are plain strings. Nothing parses or orders
     * them, so an endTime earlier than startTime is accepted.
     */
    private String startTime;
    private String endTime;
    private String createTime;
    private String updateUser;
    private String updateTime;
    private String declareSign;  //申报人
    private String sysUserName;   //创建者
    private String phone;   //创建者电话号码
    /**
     * list and cooks each hold a single String, not a collection. Any items packed inside them
     * must be parsed out by the caller.
     */
    private String list;
    private String cooks;
    /**
     * A String, not a boolean, so callers must compare its text rather than test it as a flag.
     */
    private String isSelf;


    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setSuperviseId(String superviseId) {
        this.superviseId = superviseId;
    }

    public String getSuperviseId() {
        return superviseId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Takes an int. A value that arrives as text must be parsed before it is passed in.
     */
    public void setPartyFamilyId(int partyFamilyId) {
        this.partyFamilyId = partyFamilyId;
    }

    public int getPartyFamilyId() {
        return partyFamilyId;
    }

    public void setPartyFamilyName(String partyFamilyName) {
        this.partyFamilyName = partyFamilyName;
    }

    public String getPartyFamilyName() {
        return partyFamilyName;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public int getProvince() {
        return province;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public int getCity() {
        return city;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public int getArea() {
        return area;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }

    /**
     * Takes a String, unlike setProvince, setCity, setArea and setVillage, which take ints.
     */
    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreet() {
        return street;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setVillage(int village) {
        this.village = village;
    }

    public int getVillage() {
        return village;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public void setApplicantPhone(String applicantPhone) {
        this.applicantPhone = applicantPhone;
    }

    public String getApplicantPhone() {
        return applicantPhone;
    }

    public void setApplicantSign(String applicantSign) {
        this.applicantSign = applicantSign;
    }

    public String getApplicantSign() {
        return applicantSign;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setMealTime(String mealTime) {
        this.mealTime = mealTime;
    }

    public String getMealTime() {
        return mealTime;
    }

    public void setAttendNumber(String attendNumber) {
        this.attendNumber = attendNumber;
    }

    public String getAttendNumber() {
        return attendNumber;
    }

    public void setChefSource(String chefSource) {
        this.chefSource = chefSource;
    }

    public String getChefSource() {
        return chefSource;
    }

    public void setCommitmentimg(String commitmentimg) {
        this.commitmentimg = commitmentimg;
    }

    public String getCommitmentimg() {
        return commitmentimg;
    }

    public void setFoodsimg(String foodsimg) {
        this.foodsimg = foodsimg;
    }

    public String getFoodsimg() {
        return foodsimg;
    }

    /**
     * Stores any int. No range of allowed statuses is checked here.
     */
    public void setApprovalStatus(int approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public int getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalTime(String approvalTime) {
        this.approvalTime = approvalTime;
    }

    public String getApprovalTime() {
        return approvalTime;
    }

    public void setApprovalUserid(String approvalUserid) {
        this.approvalUserid = approvalUserid;
    }

    public String getApprovalUserid() {
        return approvalUserid;
    }

    public void setApprovalUsername(String approvalUsername) {
        this.approvalUsername = approvalUsername;
    }

    public String getApprovalUsername() {
        return approvalUsername;
    }

    public void setApprovalRemark(String approvalRemark) {
        this.approvalRemark = approvalRemark;
    }

    public String getApprovalRemark() {
        return approvalRemark;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public String getCheckResult() {
        return checkResult;
    }

    public void setCookSign(String cookSign) {
        this.cookSign = cookSign;
    }

    public String getCookSign() {
        return cookSign;
    }

    public void setGuideSign(String guideSign) {
        this.guideSign = guideSign;
    }

    public String getGuideSign() {
        return guideSign;
    }

    public void setPtable(String ptable) {
        this.ptable = ptable;
    }

    public String getPtable() {
        return ptable;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setDeclareSign(String declareSign) {
        this.declareSign = declareSign;
    }

    public String getDeclareSign() {
        return declareSign;
    }

    /**
     * Sets only typeVal and leaves type unchanged.
     */
    public void setTypeVal(String typeVal) {
        this.typeVal = typeVal;
    }

    public String getTypeVal() {
        return typeVal;
    }

    /**
     * Sets only chefSourceVal and leaves chefSource unchanged.
     */
    public void setChefSourceVal(String chefSourceVal) {
        this.chefSourceVal = chefSourceVal;
    }

    public String getChefSourceVal() {
        return chefSourceVal;
    }

    public void setSysUserName(String sysUserName) {
        this.sysUserName = sysUserName;
    }

    public String getSysUserName() {
        return sysUserName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setList(String list) {
        this.list = list;
    }

    public String getList() {
        return list;
    }

    public void setCooks(String cooks) {
        this.cooks = cooks;
    }

    public String getCooks() {
        return cooks;
    }

    public void setIsSelf(String isSelf) {
        this.isSelf = isSelf;
    }

    public String getIsSelf() {
        return isSelf;
    }

    /**
     * Sets only mealTimeVal and leaves mealTime unchanged.
     */
    public void setMealTimeVal(String mealTimeVal) {
        this.mealTimeVal = mealTimeVal;
    }

    public String getMealTimeVal() {
        return mealTimeVal;
    }
}
