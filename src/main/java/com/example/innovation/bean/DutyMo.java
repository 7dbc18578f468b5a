package com.example.innovation.bean;

/**
 * 获取职务
 */
public class DutyMo {
    /**
     * Public fields with no accessors; both stay null until assigned.
     */
    public String dutyId;//职务id
    public String dutyName;//职务名称
}
