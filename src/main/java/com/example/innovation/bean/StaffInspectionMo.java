package com.example.innovation.bean;

public class StaffInspectionMo {
    /**
     * These ids are Strings, unlike the long ids in some other beans.
     */
    public String id;//主键id
    public String userId;//关联用户表的id
    public String sysUserId;//关联account表的id---提交检查的员工id
    public String dutyId;//岗位id
    public int sex;
    public String organizationId;//所属单位
    public String name;//姓名
    public String organizationName;
    public String dutyName;
    /**
     * An unset int stays 0, which reads as pending check.
     */
    public int checkStatus;//--0待检查，1--已检查
    public String createTime;
    public String commitUserId;//提交考核的用户id
    /**
     * The score is kept as text; parse it before doing arithmetic.
     */
    public String score;//最近一次的得分
    public String usercheckConfigId;//最近一次检查的配置id
    public String commitUserName;//上次提交检查的用户
    public String userOrganizationId;//员工所属于的部门id
    public String examUserName;//提交检查的人
}
