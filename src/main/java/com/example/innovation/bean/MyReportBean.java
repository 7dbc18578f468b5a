/*
 * Holds one report entry for display, mostly as strings passed through plain accessors. The four
 * location parts (province, city, area and street) are normalized on read: when Util.isEmpty
 * reports one empty, its getter returns "" in its place. The remaining getters return stored
 * values unchanged, possibly null. The checkStatus and showEdit primitives default to 0 and false,
 * and auditing is a public field with no accessors.
 */
package com.example.innovation.bean;

import com.example.innovation.utils.Util;

public class MyReportBean {

    private String id;
    private String address;
    private String superviseName;
    private String problemName;
    /**
     * Because this is an int, an unset status reads as 0 and cannot be told apart from an explicit
     * 0. The meaning of each value is not defined in this class.
     */
    private int checkStatus;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String createTime;
    private String updateTime;
    private String updateUser;
    private String instructions;
    private String treatmentResultName;
    private String reperson;
    private String storeName;
    private String tel;
    private String manageTypeName;
    private String manageProjectName;
    private String explain;
    /**
     * imgs is one string; no code here splits it or checks its format.
     */
    private String imgs;
    private String streetName;
    private String userName;
    /**
     * It is public and has no getter or setter, so it is read and written directly.
     */
    public String auditing;

    public boolean isShowEdit() {
        return showEdit;
    }

    public void setShowEdit(boolean showEdit) {
        this.showEdit = showEdit;
    }

    /**
     * It is declared after its accessors and is not set by any code in this class, so it stays
     * false until setShowEdit is called.
     */
    private boolean showEdit;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProblemName() {
        return problemName;
    }

    public void setProblemName(String problemName) {
        this.problemName = problemName;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    /**
     * If Util.isEmpty(provinceName) is true the result is "", otherwise it is the field. Example:
     * with cityName "A" and a province reported empty, getProvinceName()+getCityName() gives "A".
     */
    public String getProvinceName() {
        if (Util.isEmpty(provinceName)){
            return "";
        }
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        if (Util.isEmpty(cityName)){
            return "";
        }
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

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
     * reperson and tel, like the other plain getters, may return null when never set, so callers
     * displaying them need their own null handling.
     */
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

    public String getManageTypeName() {
        return manageTypeName;
    }

    public void setManageTypeName(String manageTypeName) {
        this.manageTypeName = manageTypeName;
    }

    public String getManageProjectName() {
        return manageProjectName;
    }

    public void setManageProjectName(String manageProjectName) {
        this.manageProjectName = manageProjectName;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    /**
     * streetName follows the same rule as the other three location getters, so all four can be
     * concatenated in any order without a special case for an empty part.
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

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTreatmentResultName() {
        return treatmentResultName;
    }

    public void setTreatmentResultName(String treatmentResultName) {
        this.treatmentResultName = treatmentResultName;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSuperviseName() {
        return superviseName;
    }

    public void setSuperviseName(String superviseName) {
        this.superviseName = superviseName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
