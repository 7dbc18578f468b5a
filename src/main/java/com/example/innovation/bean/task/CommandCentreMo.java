/*
 * Holds one CommandCentreMo record as public fields with no methods, and implements Serializable
 * so it can go through Java serialization whole.
 */
package com.example.innovation.bean.task;

import java.io.Serializable;

public class CommandCentreMo implements Serializable {
    public long id;
    public String intType;
    public String orgId;
    public String orgName;

    public String type;//类型
    public String reperson;
    public String tel;// 电话号码

    public int checkType;//分类
    public String fullName;//业户名称
    public String detailAddress;//详细地址

    public int checkStatus;//检查状态
    public int dealFrom;//来源

    public String receiveName;//接收人
    public String assignmentTime;//指派时间

    public String assignmentUserName;//指派人
    public String executeUserIds;//执行人id
    public String executeUser;//执行人

    public String assignmentVedioContent;//视频文本

    public int assignmentResult;//结果
    public String assignmentContent;//指派内容

    /**
     * assignmentState, like the other int codes here, defaults to 0 when unset, so 0 cannot be
     * told apart from a missing value.
     */
    public int assignmentState;
    public String aiImg; // ai告警图片
    /**
     * isMatch and isAllTask are primitive booleans and start false.
     */
    public boolean isMatch;
    public String vedioImg;//视频图片
    public String img;
    public boolean isAllTask;
    public String result; // 结果

    public int problemType;//问题类型
}
