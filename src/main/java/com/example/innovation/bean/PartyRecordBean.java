package com.example.innovation.bean;

public class PartyRecordBean {
    private String id;
    private String applicantName;//申请人
    private int approvalStatus;//1未指导 2已指导 3已驳回
    private String code;//办件编号
    private String startTime;
    private String endTime;
    private String villageName;

    public String getId() {
        return id;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public int getApprovalStatus() {
        return approvalStatus;
    }

    public String getCode() {
        return code;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getVillageName() {
        return villageName;
    }
}
