/*
 * Holds one reported unlicensed-store case: store, location, reporter, problem, handling result
 * and status. Accessors mostly store or return a field. The province, city, area and street
 * getters return "" whenever Util.isEmpty reports the stored value empty, so an address line built
 * from them gets no null text. auditing is a public field with no accessor, and showEdit is a
 * boolean exposed through isShowEdit and setShowEdit.
 */
package com.example.innovation.bean;

import com.example.innovation.utils.Util;

public class UnlicensedGovernanceBean {

    private String id;
    private String storeName;
    private String address;
    private String problemName;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String reperson;
    private String tel;
    private String manageTypeName;
    private String manageProjectName;
    private String explain;
    private String imgs;
    private String streetName;//街道
    private String instructions;
    private String createTime;//上报日期
    private String treatmentResultName;//处理结果
    private String updateUser;//上报人
    private String userName;//入网人
    private String superviseName;
    /**
     * checkStatus is a primitive int, so an unset status reads as 0 rather than null.
     */
    private int checkStatus;
    private String updateTime;
    /**
     * auditing is read and written directly, not through accessors. Bean-property tools that work
     * only through getters and setters do not see it.
     */
    public String auditing;

    public boolean isShowEdit() {
        return showEdit;
    }

    public void setShowEdit(boolean showEdit) {
        this.showEdit = showEdit;
    }

    /**
     * This field is declared after its accessors. As a primitive boolean it starts false, so it
     * stays off until setShowEdit(true) is called.
     */
    private boolean showEdit;

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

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
     * Returns "" instead of the stored value when Util.isEmpty flags it, so the result can be
     * joined into text directly. The field itself is not modified.
     */
    public String getProvinceName() {
        if(Util.isEmpty(provinceName)){
            return "";
        }
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    /**
     * Uses the same substitution. With provinceName "A", cityName flagged empty and areaName "B",
     * joining the three getters gives "AB".
     */
    public String getCityName() {
        if(Util.isEmpty(cityName)){
            return "";
        }
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        if(Util.isEmpty(areaName)){
            return "";
        }
        return areaName;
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

    /**
     * streetName follows the same rule. The other string getters, such as getAddress, return their
     * field as stored, including null.
     */
    public String getStreetName() {
        if(Util.isEmpty(streetName)){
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
}
