/*
 * Holds one monitoring device: identifiers, channel numbers, external IP and port, HLS and RTMP
 * stream URLs, monitor login details, a separate recorder username and password, a type and a node
 * number. Every field is a String, and the plain accessors store and return values unchanged, so
 * any field that was never set reads as null.
 */
package com.example.innovation.bean;

public class AvBean {

    private String monitorBranchId;//监控设备id
    private String cDeviceIndexCode;
    /**
     * channelNo and channelNumber are separate fields, and neither setter updates the other.
     */
    private String channelNo;
    private String deviceSn;
    private String extranetIp;
    private String channelNumber;
    private String extranetProt;
    private String monitorName;
    private String monitorPwd;
    private String monitorUser;
    /**
     * The HLS and RTMP URLs are stored as given, and nothing here derives either one from the
     * other or from the IP and port.
     */
    private String hlsUrl;
    private String organizationId;
    private String rtmpUrl;
    private String deviceId;
    /**
     * monitorType and nodeNumber share one declaration but are independent fields with their own
     * accessors.
     */
    private String monitorType,nodeNumber;
    private String vcrUsername,vcrPassword;

    public String getMonitorBranchId() {
        return monitorBranchId;
    }

    public void setMonitorBranchId(String monitorBranchId) {
        this.monitorBranchId = monitorBranchId;
    }

    /**
     * cDeviceIndexCode has two accessor pairs: getCDeviceIndexCode/setCDeviceIndexCode and, below,
     * getcDeviceIndexCode/setcDeviceIndexCode. Both pairs read and write the same field.
     * Reflection-based mappers can therefore see two property names, CDeviceIndexCode and
     * cDeviceIndexCode, backed by one value, so the last one written wins.
     */
    public String getCDeviceIndexCode() {
        return cDeviceIndexCode;
    }

    public void setCDeviceIndexCode(String cDeviceIndexCode) {
        this.cDeviceIndexCode = cDeviceIndexCode;
    }

    public String getExtranetIp() {
        return extranetIp;
    }

    public void setExtranetIp(String extranetIp) {
        this.extranetIp = extranetIp;
    }

    public String getExtranetProt() {
        return extranetProt;
    }

    public void setExtranetProt(String extranetProt) {
        this.extranetProt = extranetProt;
    }

    public String getHlsUrl() {
        return hlsUrl;
    }

    /**
     * This pair shares its storage with getCDeviceIndexCode/setCDeviceIndexCode above.
     */
    public String getcDeviceIndexCode() {
        return cDeviceIndexCode;
    }

    public void setcDeviceIndexCode(String cDeviceIndexCode) {
        this.cDeviceIndexCode = cDeviceIndexCode;
    }

    public String getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setHlsUrl(String hlsUrl) {
        this.hlsUrl = hlsUrl;
    }

    public String getMonitorName() {
        return monitorName;
    }

    public void setMonitorName(String monitorName) {
        this.monitorName = monitorName;
    }

    public String getMonitorPwd() {
        return monitorPwd;
    }

    public void setMonitorPwd(String monitorPwd) {
        this.monitorPwd = monitorPwd;
    }

    public String getMonitorType() {
        return monitorType;
    }

    public void setMonitorType(String monitorType) {
        this.monitorType = monitorType;
    }

    public String getMonitorUser() {
        return monitorUser;
    }

    public void setMonitorUser(String monitorUser) {
        this.monitorUser = monitorUser;
    }

    public String getNodeNumber() {
        return nodeNumber;
    }

    public void setNodeNumber(String nodeNumber) {
        this.nodeNumber = nodeNumber;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getChannelNumber() {
        return channelNumber;
    }

    public void setChannelNumber(String channelNumber) {
        this.channelNumber = channelNumber;
    }

    public String getVcrUsername() {
        return vcrUsername;
    }

    public void setVcrUsername(String vcrUsername) {
        this.vcrUsername = vcrUsername;
    }

    public String getVcrPassword() {
        return vcrPassword;
    }

    public void setVcrPassword(String vcrPassword) {
        this.vcrPassword = vcrPassword;
    }
}
