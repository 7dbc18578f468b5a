/*
 * Holds one row of inspection data as eleven String fields behind getter and setter pairs, with no
 * logic between them. Every value, including the time and the hour count, is text, so sorting or
 * summing must parse it first. Unset fields read null.
 */
package com.example.innovation.bean;

public class GeneraledgerListBean {
    private String organizationId;//受检者Id
    /**
     * Kept as text, so whatever format the source uses is returned unchanged.
     */
    private String dateTime;//检查时间
    private String organizationName;//受检网点
    /**
     * An opaque identifier stored and returned as-is; no lookup or format check is made.
     */
    private String syntheticalId;
    private String subjectName;//被检主体名称
    private String departmentName;//所属部门
    private String reperson;//被检人
    private String userName;//检查人
    /**
     * Stored as a String, so a value like "1.5" comes back verbatim and no numeric range is
     * enforced.
     */
    private String continueTime;//检查小时
    private String duty;      //检查问题
    /**
     * Spelled creatUser, and the accessors follow that spelling, so name-based property mapping
     * expects creatUser, not createUser.
     */
    private String creatUser;

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getSyntheticalId() {
        return syntheticalId;
    }

    public void setSyntheticalId(String syntheticalId) {
        this.syntheticalId = syntheticalId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getReperson() {
        return reperson;
    }

    public void setReperson(String reperson) {
        this.reperson = reperson;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContinueTime() {
        return continueTime;
    }

    public void setContinueTime(String continueTime) {
        this.continueTime = continueTime;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getCreatUser() {
        return creatUser;
    }

    public void setCreatUser(String creatUser) {
        this.creatUser = creatUser;
    }
}
