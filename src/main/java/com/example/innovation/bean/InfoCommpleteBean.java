/*
 * Holds one row of figures for an organization, named by name and organizationId, as ten text
 * fields with plain accessors. Nothing is parsed or checked: each setter stores its argument and
 * each getter returns it, so null, empty or malformed values reach whatever reads the bean.
 */
package com.example.innovation.bean;

/**
 * 信息完整企业
 */
public class InfoCommpleteBean {

    private String name;
    /**
     * These four counts are kept as strings, so summing, comparing or sorting them needs parsing
     * first, and a null or non-numeric value has to be handled at that point.
     */
    private String onLineNum;
    private String sceneNum;
    private String newNum;
    private String countNum;

    private String isperfect;
    private String monitorStatus;

    /**
     * Both times are plain text in whatever format the setter received; sorting them as strings
     * matches time order only if every value uses the same fixed-width format.
     */
    private String joinTime;
    private String perfectTime;
    private String organizationId;
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSceneNum() {
        return sceneNum;
    }

    public void setSceneNum(String sceneNum) {
        this.sceneNum = sceneNum;
    }

    public String getOnLineNum() {
        return onLineNum;
    }

    public void setOnLineNum(String onLineNum) {
        this.onLineNum = onLineNum;
    }

    public String getNewNum() {
        return newNum;
    }

    public void setNewNum(String newNum) {
        this.newNum = newNum;
    }

    public String getCountNum() {
        return countNum;
    }

    public void setCountNum(String countNum) {
        this.countNum = countNum;
    }

    public String getIsperfect() {
        return isperfect;
    }

    public void setIsperfect(String isperfect) {
        this.isperfect = isperfect;
    }

    public String getMonitorStatus() {
        return monitorStatus;
    }

    public void setMonitorStatus(String monitorStatus) {
        this.monitorStatus = monitorStatus;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public String getPerfectTime() {
        return perfectTime;
    }

    public void setPerfectTime(String perfectTime) {
        this.perfectTime = perfectTime;
    }
}
