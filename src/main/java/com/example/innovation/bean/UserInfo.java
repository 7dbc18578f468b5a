package com.example.innovation.bean;

/**
 * An employee's record as read back for editing.
 */
public class UserInfo {
    private String name;
    private String loginName;
    private String sex;
    private String education;
    private String educationName;
    private String department;
    private String departmentName;
    private String teamGroupName;
    private String healthType;
    private String healthTypeName;
    private String healthNum;
    private String healthFrom;
    private String healthBegindate;
    private String healthTime;
    private String healthStatus;
    private String healthImg;

    public String getName() {
        return name;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getSex() {
        return sex;
    }

    public String getEducation() {
        return education;
    }

    public String getEducationName() {
        return educationName;
    }

    public String getDepartment() {
        return department;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getTeamGroupName() {
        return teamGroupName;
    }

    public String getHealthType() {
        return healthType;
    }

    public String getHealthTypeName() {
        return healthTypeName;
    }

    public String getHealthNum() {
        return healthNum;
    }

    public String getHealthFrom() {
        return healthFrom;
    }

    public String getHealthBegindate() {
        return healthBegindate;
    }

    public String getHealthTime() {
        return healthTime;
    }

    public String getHealthStatus() {
        return healthStatus;
    }

    public String getHealthImg() {
        return healthImg;
    }
}
