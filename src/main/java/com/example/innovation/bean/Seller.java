/*
 * Serializable record of one food business as used by lists and detail views: identity, address
 * and coordinates, contacts, license data, supervision counts and several scores. Many String
 * getters pass their field through Util.isEmpty and return "" when it reports empty. Each Integer
 * getter turns null into 0, and getOrganizationId turns null into "-1". The remaining getters
 * return the raw field, so those can give null. A few fields are public and read directly, and
 * some fields are declared among the methods rather than at the top.
 */
package com.example.innovation.bean;

import com.example.innovation.utils.Util;

import java.io.Serializable;

public class Seller implements Serializable {
    private String organizationId;
    /**
     * Public with no accessor, so it is read and written directly, unlike organizationId.
     */
    public String organizationName;
    private String name;
    private String dizhi;
    private String lng;
    private String lat;
    private Integer monitorStatus;
    private Integer checkCount;//抽检记录
    private Integer xcjcCount;
    private Integer zxjcCount;
    private String operateImg;
    private String lybz;//备注
    /**
     * Boxed with an initial 0; getStaus also maps a later null back to 0, so callers never see
     * null from it.
     */
    private Integer staus = 0;// 0：未认领，1：已申请（审核中）日常监管:1，未完成 0.已完成

    private String distance1;//距离
    /**
     * Null until setMyDistance runs. The setter takes a primitive double, so once set the field
     * cannot return to null.
     */
    private Double myDistance;
    private String monitorType;//	日常监管类型(0:简易型,1:普通型，2:中央厨房)
    private String monitorTypeName;

    private String monitor_type;//业态
    private String operatScale;//规模
    private String operatScaleName;
    private String sunKitchen;
    /**
     * Starts as "1" rather than null.
     */
    private String scale = "1";//食堂或食堂规模
    private String aramlev;//风险等级
    private String certification;//餐饮服务许可证有效期

    private String windcontrol;//网控，1：有，0：没有

    private String lhfjTotal;//联合复检指标项

    private String licensingproject;//xkqy_project
    private String fzr;//负责人
    private String dining;//食堂类型，机关，文化教育，企业，建筑，商业
    private String fzrtel;
    private String store_tel;
    /**
     * Starts at 0, and getLicenseDue maps null to 0 too. For example, setLicenseDue(null) followed
     * by getLicenseDue() gives 0.
     */
    private Integer licenseDue = 0;//（0:正常，1:快到期）证照是否到期
    private String license;//监督证编号
    private String registeredAddress;//线上登记的详细地址
    private String detailAddress;//线上登记的详细地址
    private String score;//分数
    private String dynamicRating;//动态等级
    private String telAll;
    private String tel;
    private String operatState;
    private String operatStateName;
    private String permitnumberno;//证件号
    private String fullName;
    private String diningName;
    /**
     * Public, yet it also has isHideLevel and setHideLevel; both paths read and write the same
     * value.
     */
    public boolean hideLevel;// 隐藏等级
    private String operateLevel;//等级（是否准营）
    private String levelRisk;//线上风险等级

    /**
     * Starts at 1, while getDynamic_rating maps null to 0, so a record reads 1 when never set and
     * 0 only after an explicit null. It is stored separately from the String dynamicRating, and
     * neither updates the other.
     */
    private Integer dynamic_rating = 1;//动态等级
    private String billboard;//是否展示等级公示  1公示 0未公示
    private String newCheckCount;//实时结果
    /**
     * Public primitives read directly, so each reads 0 unless assigned.
     */
    public int testCount;//检测数据项
    public int passCount;//合格数据项
    public String lastTime;//检测时间

    /**
     * Raw getter: returns the field unchanged, so null when never set.
     */
    public String getNewCheckCount() {
        return newCheckCount;
    }

    public void setNewCheckCount(String newCheckCount) {
        this.newCheckCount = newCheckCount;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getRegisteredAddress() {
        return registeredAddress;
    }

    public void setRegisteredAddress(String registeredAddress) {
        this.registeredAddress = registeredAddress;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    /**
     * Raw getter, like the others without Util.isEmpty, so null passes straight through.
     */
    public String getDynamicRating() {
        return dynamicRating;
    }

    public void setDynamicRating(String dynamicRating) {
        this.dynamicRating = dynamicRating;
    }

    public String getOperatStateName() {
        return operatStateName;
    }

    public void setOperatStateName(String operatStateName) {
        this.operatStateName = operatStateName;
    }

    public String getBillboard() {
        return billboard;
    }

    public void setBillboard(String billboard) {
        this.billboard = billboard;
    }

    public String getOperatScaleName() {
        return operatScaleName;
    }

    public void setOperatScaleName(String operatScaleName) {
        this.operatScaleName = operatScaleName;
    }

    public String getSunKitchen() {
        return sunKitchen;
    }

    public void setSunKitchen(String sunKitchen) {
        this.sunKitchen = sunKitchen;
    }

    public String getOperatState() {
        return operatState;
    }

    public void setOperatState(String operatState) {
        this.operatState = operatState;
    }

    /**
     * tel and telAll are returned raw and are independent of fzrtel and store_tel.
     */
    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTelAll() {
        return telAll;
    }

    public void setTelAll(String telAll) {
        this.telAll = telAll;
    }

    public String getPermitnumberno() {
        return permitnumberno;
    }

    public void setPermitnumberno(String permitnumberno) {
        this.permitnumberno = permitnumberno;
    }

    public String getDiningName() {
        return diningName;
    }

    public void setDiningName(String diningName) {
        this.diningName = diningName;
    }

    public boolean isHideLevel() {
        return hideLevel;
    }

    public void setHideLevel(boolean hideLevel) {
        this.hideLevel = hideLevel;
    }

    public String getLevelRisk() {
        return levelRisk;
    }

    public void setLevelRisk(String levelRisk) {
        this.levelRisk = levelRisk;
    }

    /**
     * Null maps to 0, so counts can be shown or added without a null check. For example, a record
     * whose checkCount was never set yields 0 here.
     */
    public Integer getCheckCount() {
        return checkCount==null ? 0:checkCount;
    }

    public void setCheckCount(Integer checkCount) {
        this.checkCount = checkCount;
    }

    public Integer getXcjcCount() {
        return xcjcCount ==null ? 0:xcjcCount;
    }

    public void setXcjcCount(Integer xcjcCount) {
        this.xcjcCount = xcjcCount;
    }

    public Integer getZxjcCount() {
        return zxjcCount ==null ? 0:zxjcCount;
    }

    public void setZxjcCount(Integer zxjcCount) {
        this.zxjcCount = zxjcCount;
    }

    public String getName() {
        // Guarded pattern used by many getters below: it returns the raw value when Util.isEmpty
        // says it is not empty, otherwise "".
        return Util.isEmpty(name) ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Null maps to 0, like every other Integer getter here.
     */
    public Integer getMonitorStatus() {
        return monitorStatus ==null ? 0:monitorStatus;
    }

    public void setMonitorStatus(Integer monitorStatus) {
        this.monitorStatus = monitorStatus;
    }

    public String getDizhi() {
        return Util.isEmpty(dizhi) ? "" : dizhi;
    }

    public void setDizhi(String dizhi) {
        this.dizhi = dizhi;
    }

    public String getLybz() {
        return Util.isEmpty(lybz) ? "" : lybz;
    }

    public void setLybz(String lybz) {
        this.lybz = lybz;
    }

    /**
     * fzrtel and store_tel are separate fields with separate guarded getters, and neither falls
     * back to the other.
     */
    public String getFzrtel() {
        return Util.isEmpty(fzrtel) ? "" : fzrtel;
    }

    public String getStore_tel() {
        return Util.isEmpty(store_tel) ? "" : store_tel;
    }

    public void setStore_tel(String store_tel) {
        this.store_tel = store_tel;
    }

    public void setFzrtel(String fzrtel) {
        this.fzrtel = fzrtel;
    }

    /**
     * Returns text, so any numeric use needs parsing, and the "" fallback must be handled before
     * that.
     */
    public String getLng() {
        return Util.isEmpty(lng) ? "" : lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return Util.isEmpty(lat) ? "" : lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getOperateLevel() {
        return Util.isEmpty(operateLevel) ? "" : operateLevel;
    }

    public void setOperateLevel(String operateLevel) {
        this.operateLevel = operateLevel;
    }

    public String getAramlev() {
        return Util.isEmpty(aramlev) ? "" : aramlev;
    }

    public Integer getDynamic_rating() {
        return dynamic_rating == null?0:dynamic_rating;
    }

    public void setDynamic_rating(Integer dynamic_rating) {
        this.dynamic_rating = dynamic_rating;
    }

    public void setAramlev(String aramlev) {
        this.aramlev = aramlev;
    }

    public String getWindcontrol() {
        return Util.isEmpty(windcontrol) ? "" : windcontrol;
    }

    public void setWindcontrol(String windcontrol) {
        this.windcontrol = windcontrol;
    }

    public String getLicense() {
        return Util.isEmpty(license) ? "" : license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getMonitor_type() {
        return Util.isEmpty(monitor_type) ? "" : monitor_type;
    }

    public void setMonitor_type(String monitor_type) {
        this.monitor_type = monitor_type;
    }

    public String getMonitorTypeName() {
        return Util.isEmpty(monitorTypeName) ? "" : monitorTypeName;
    }

    public void setMonitorTypeName(String monitorTypeName) {
        this.monitorTypeName = monitorTypeName;
    }

    /**
     * This distance text is held apart from myDistance; setting one does not update the other.
     */
    public String getDistance1() {
        return Util.isEmpty(distance1) ? "" : distance1;
    }

    public void setDistance1(String distance1) {
        this.distance1 = distance1;
    }

    /**
     * Returns the boxed value as stored, so it is null before any set, and unboxing it at that
     * point throws NullPointerException.
     */
    public Double getMyDistance() {
        return myDistance;
    }

    /**
     * Takes a primitive, which autoboxes into the Double field.
     */
    public void setMyDistance(double myDistance) {
        this.myDistance = myDistance;
    }

    public String getLicensingproject() {
        return Util.isEmpty(licensingproject) ? "" : licensingproject;
    }

    public void setLicensingproject(String licensingproject) {
        this.licensingproject = licensingproject;
    }

    public String getFzr() {
        return Util.isEmpty(fzr) ? "" : fzr;
    }

    public void setFzr(String fzr) {
        this.fzr = fzr;
    }

    public Integer getStaus() {
        return staus==null?0:staus;
    }

    public void setStaus(Integer staus) {
        this.staus = staus;
    }

    /**
     * Applies the same Util.isEmpty fallback to the "1" initial value as to any later value.
     */
    public String getScale() {
        return Util.isEmpty(scale) ? "" : scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getDining() {
        return Util.isEmpty(dining) ? "" : dining;
    }

    public void setDining(String dining) {
        this.dining = dining;
    }

    public String getCertification() {
        return Util.isEmpty(certification) ? "" : certification;
    }

    public void setCertification(String certification) {
        this.certification = certification;
    }

    /**
     * Reads permitnumber, whose field is declared further down; Java lets a method use a field
     * declared after it. It is a different field from the one getPermitnumberno reads.
     */
    public String getPermitnumber() {
        return Util.isEmpty(permitnumber) ? "" : permitnumber;
    }

    public void setPermitnumber(String permitnumber) {
        this.permitnumber = permitnumber;
    }

    public Integer getLicenseDue() {
        return licenseDue ==null?0:licenseDue;
    }

    public void setLicenseDue(Integer licenseDue) {
        this.licenseDue = licenseDue;
    }

    private String permitnumber;//证件号

    public String getOrganizationId() {
        // Only null is replaced, and with "-1" rather than "". For example, null gives "-1", but
        // an empty string passes through unchanged.
        return organizationId == null ? "-1" : organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getFullName() {
        // fullName, name and diningName are separate fields, and none fills another.
        return Util.isEmpty(fullName) ? "" : fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getOperateImg() {
        return Util.isEmpty(operateImg) ? "" : operateImg;
    }

    public void setOperateImg(String operateImg) {
        this.operateImg = operateImg;
    }

    public String getOperatScale() {
        return Util.isEmpty(operatScale) ? "" : operatScale;
    }

    public void setOperatScale(String operatScale) {
        this.operatScale = operatScale;
    }

    /**
     * monitorType, monitorTypeName and monitor_type are three independent fields. For example,
     * setMonitorType("2") leaves monitorTypeName as it was.
     */
    public String getMonitorType() {
        return Util.isEmpty(monitorType) ? "" : monitorType;
    }

    public void setMonitorType(String monitorType) {
        this.monitorType = monitorType;
    }
    /**
     * Score fields declared here among the methods; their getters return raw values, so unset
     * scores read as null.
     */
    private String workCheckTotal;//动态风险等级基础管理指标评分
    private String specialTotal;//专项监测得分
    private String onlineTotal;//线上检查得分
    public String getSpecialTotal() {
        return specialTotal;
    }

    public void setSpecialTotal(String specialTotal) {
        this.specialTotal = specialTotal;
    }

    /**
     * lhfjTotal is declared with the fields above, but its accessors sit here with the score
     * group.
     */
    public String getLhfjTotal() {
        return lhfjTotal;
    }

    public void setLhfjTotal(String lhfjTotal) {
        this.lhfjTotal = lhfjTotal;
    }

    public String getOnlineTotal() {
        return onlineTotal;
    }

    public void setOnlineTotal(String onlineTotal) {
        this.onlineTotal = onlineTotal;
    }

    public String getWorkCheckTotal() {
        return workCheckTotal;
    }

    public void setWorkCheckTotal(String workCheckTotal) {
        this.workCheckTotal = workCheckTotal;
    }

}
