/*
 * Holds one reported task or problem at a store. It carries contact details, location names,
 * management type and project, explanation, images, check status, handling result, and creation
 * and update records, plus a public auditing string and a showEdit flag. Most accessors pass
 * values through unchanged. The four location getters (province, city, area and street) instead
 * return "" whenever Util.isEmpty reports the stored value as empty. Setters never normalise, so
 * the fields themselves can still hold null or empty values.
 */
package com.example.innovation.bean;

import com.example.innovation.utils.Util;

public class AllTaskReportBean {
    /**
     * auditing is the only public field and has no accessor, so callers read and write it
     * directly.
     */
    public String auditing;

    private String id;
    private String storeName;
    private String reperson;
    private String address;
    private String tel;
    private String problemName;
    /**
     * As an int, checkStatus defaults to 0 when it is never set, so a status of 0 cannot be told
     * apart from a missing one.
     */
    private int checkStatus;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String manageTypeName;
    private String manageProjectName;
    private String explain;
    /**
     * All images sit in one String, so any splitting into separate paths happens outside this
     * class.
     */
    private String imgs;
    private String createTime;
    private String streetName;
    private String superviseName;
    private String userName;
    private String instructions;
    private String updateUser;
    private String treatmentResultName;
    private String updateTime;
    /**
     * Defaults to false until it is set; this class only stores the flag and never computes it.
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

    public String getProvinceName() {
        // Returns "" when Util.isEmpty reports the name as empty and the stored value otherwise.
        // For example, pieces joined from these getters never show the text "null" for an empty
        // part.
        if (Util.isEmpty(provinceName)){return "";}else {
            return provinceName;
        }
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        if (Util.isEmpty(cityName)){return "";}else {
            return cityName;
        }
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        if (Util.isEmpty(areaName)){return "";}else {
            return areaName;
        }
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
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

    public String getStreetName() {
        // Applies the same empty-to-"" rule as the province, city and area getters; the setter
        // below stores its argument as given.
        if (Util.isEmpty(streetName)){return "";}else {
            return streetName;
        }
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

    public boolean isShowEdit() {
        return showEdit;
    }

    public void setShowEdit(boolean showEdit) {
        this.showEdit = showEdit;
    }
}
