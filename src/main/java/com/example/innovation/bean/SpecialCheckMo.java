/*
 * Holds one special-check task in public fields. type, taskStatus and flag are ints that default
 * to 0, so flag starts outside the 1 and 2 its comment lists until it is set.
 */
package com.example.innovation.bean;

public class SpecialCheckMo {
    public long id;
    public String taskName;
    public String typeName;
    public int type;
    public String createrOrgName;
    public int taskStatus;//--0 正常，1过期
    public String taskOrgNames;
    public String createTime;
    public String startTime;
    public String endTime;
    public String docUrl;//-文件上传
    public int flag;//---1 可以进行【整改提交】或者【填写评估表】   2 查看整改[按钮]，查看评估表  [按钮]
    public String remark;
    public long taskDetailId;
}
