package com.example.innovation.bean;

import java.util.List;

public class SelfCheckTaskBean {
    public String selfCheckTaskName;
    public String taskStatus;
    public String auditTime;
    public String auditOpinion;
    public String auditImg;
    public List<SelfCheckInfo> selfCheckInfoVoList;
}
