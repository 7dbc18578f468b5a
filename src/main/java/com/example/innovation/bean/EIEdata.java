/*
 * Holds one enterprise's inspection archive as string fields: identity and licence details, a
 * province, city, area and street hierarchy with names, contact and location data, business
 * classification values with matching names, and yes/no display and insurance flags. Every field
 * is a private String with a plain setter and getter, and no input is checked or converted. The
 * province, city, area and street getters and their name counterparts return "" whenever
 * Util.isEmpty flags the stored value. Every other getter returns the stored value as is, which is
 * null when it was never set.
 */
package com.example.innovation.bean;

import com.example.innovation.utils.Util;

/**
 * 企业巡查档案
 */
public class EIEdata {
    private String airType;
    private String area;
    private String areaName;
    private String businesstab;
    private String city;
    private String cityName;
    /**
     * Flag kept as text, so checks must compare against the strings "0" or "1" rather than ints.
     */
    private String consumption; //消费者投诉防控标示(0-未上墙；1-已上墙)

    private String dining;//餐位数
    /**
     * dining, diningId and diningName are three independent strings; setting one does not update
     * the others.
     */
    private String diningId;
    private String diningName;
    private String enterpriseType;
    private String enterpriseTypeName;
    private String isCivilizationDinnerTable;    //是否文明餐桌
    private String hasFoodLiabilityInsurance; //是否食品责任险
    /**
     * These yes/no fields are stored as strings, and this class fixes no encoding for them.
     */
    private String useTakeawaLabel;

    private String id;
    private String label;
    private String manageMode;
    private String manageNature;
    /**
     * monitorType and monitorTypeName, like the other value-and-name pairs here, are set
     * separately, so a caller changing one must also set the other.
     */
    private String monitorType;
    private String monitorTypeName;
    private String operatingItems;
    private String operatScale;
    private String operatScaleName;
    private String operatState;
    private String operatStateName;
    private String permitnumberno;
    /**
     * Each region level has a value field and a separate name field, and only the getters of these
     * eight fields swap a flagged value for "".
     */
    private String province;
    private String provinceName;
    private String reperson;
    private String scaleId;
    /**
     * shopBegin and shopEnd are raw strings; nothing here parses them or checks that the start
     * comes before the end.
     */
    private String shopBegin;
    private String shopEnd;
    /**
     * dizhi, registeredAddress and detailAddress are three separate address strings, and none is
     * built from the region fields.
     */
    private String dizhi;
    private String registeredAddress;
    private String street;
    private String streetName;
    private String tel;
    private String fullName;
    private String organizationId;
    private String sunKitchen;//阳光厨房公示板标示(0-无；1-有)
    private String billboard;//	文明餐桌公示板标示(0-无；1-有
    private String detailAddress;//	 	自定义存储的详细地址
    /**
     * Coordinates are held as text, so callers must parse them and handle null or non-numeric
     * values before using them as numbers.
     */
    private String lng;//经度
    private String lat;//	纬度
    /**
     * telAll is independent of tel; setting either leaves the other unchanged.
     */
    private String telAll;//电话2

    public String getHasFoodLiabilityInsurance() {
        return hasFoodLiabilityInsurance;
    }

    public void setHasFoodLiabilityInsurance(String hasFoodLiabilityInsurance) {
        this.hasFoodLiabilityInsurance = hasFoodLiabilityInsurance;
    }

    public String getUseTakeawaLabel() {
        return useTakeawaLabel;
    }

    public void setUseTakeawaLabel(String useTakeawaLabel) {
        this.useTakeawaLabel = useTakeawaLabel;
    }

    public String getIsCivilizationDinnerTable() {
        return isCivilizationDinnerTable;
    }

    public void setIsCivilizationDinnerTable(String isCivilizationDinnerTable) {
        this.isCivilizationDinnerTable = isCivilizationDinnerTable;
    }

    public String getBillboard() {
        return billboard;
    }

    public void setBillboard(String billboard) {
        this.billboard = billboard;
    }

    public String getConsumption() {
        return consumption;
    }

    public void setConsumption(String consumption) {
        this.consumption = consumption;
    }

    public String getSunKitchen() {
        return sunKitchen;
    }

    public void setSunKitchen(String sunKitchen) {
        this.sunKitchen = sunKitchen;
    }

    public String getManageMode() {
        return manageMode;
    }

    public void setManageMode(String manageMode) {
        this.manageMode = manageMode;
    }

    /**
     * Returns the stored id unchanged, null if it was never set.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPermitnumberno() {
        return permitnumberno;
    }

    public void setPermitnumberno(String permitnumberno) {
        this.permitnumberno = permitnumberno;
    }

    public String getOperatingItems() {
        return operatingItems;
    }

    public void setOperatingItems(String operatingItems) {
        this.operatingItems = operatingItems;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    /**
     * operatState and operatStateName are separate fields; this getter returns only the raw state
     * value.
     */
    public String getOperatState() {
        return operatState;
    }

    public void setOperatState(String operatState) {
        this.operatState = operatState;
    }

    public String getProvince() {
        // Returns "" instead of the stored value whenever Util.isEmpty flags it, so joining the
        // region getters into one address string yields no text for a flagged field.
        if (Util.isEmpty(province)) {
            return "";
        }
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceName() {
        // Uses the same "" fallback as getProvince.
        if (Util.isEmpty(provinceName)) {
            return "";
        }
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCity() {
        // Uses the same "" fallback as getProvince.
        if (Util.isEmpty(city)) {
            return "";
        }
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityName() {
        // Uses the same "" fallback as getProvince.
        if (Util.isEmpty(cityName)) {
            return "";
        }
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getArea() {
        // Uses the same "" fallback as getProvince.
        if (Util.isEmpty(area)) {
            return "";
        }
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaName() {
        // Uses the same "" fallback as getProvince.
        if (Util.isEmpty(areaName)) {
            return "";
        }
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getStreet() {
        // Uses the same "" fallback as getProvince.
        if (Util.isEmpty(street)) {
            return "";
        }
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetName() {
        // Uses the same "" fallback as getProvince, the last of the eight region getters that do
        // so.
        if (Util.isEmpty(streetName)) {
            return "";
        }
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    /**
     * Unlike the region getters, returns the raw value, which may be null, so callers building
     * display text must check it themselves.
     */
    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    /**
     * Returns the coordinate text as stored, with no numeric conversion or range check.
     */
    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getDizhi() {
        return dizhi;
    }

    public void setDizhi(String dizhi) {
        this.dizhi = dizhi;
    }

    public String getReperson() {
        return reperson;
    }

    public void setReperson(String reperson) {
        this.reperson = reperson;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getShopBegin() {
        return shopBegin;
    }

    public void setShopBegin(String shopBegin) {
        this.shopBegin = shopBegin;
    }

    public String getShopEnd() {
        return shopEnd;
    }

    public void setShopEnd(String shopEnd) {
        this.shopEnd = shopEnd;
    }

    public String getManageNature() {
        return manageNature;
    }

    public void setManageNature(String manageNature) {
        this.manageNature = manageNature;
    }

    /**
     * operatScale, operatScaleName and scaleId are three independent strings, and nothing here
     * derives one from another.
     */
    public String getOperatScale() {
        return operatScale;
    }

    public void setOperatScale(String operatScale) {
        this.operatScale = operatScale;
    }

    public String getDining() {
        return dining;
    }

    public void setDining(String dining) {
        this.dining = dining;
    }

    public String getScaleId() {
        return scaleId;
    }

    public void setScaleId(String scaleId) {
        this.scaleId = scaleId;
    }

    public String getDiningId() {
        return diningId;
    }

    public void setDiningId(String diningId) {
        this.diningId = diningId;
    }

    public String getEnterpriseType() {
        return enterpriseType;
    }

    public void setEnterpriseType(String enterpriseType) {
        this.enterpriseType = enterpriseType;
    }

    public String getMonitorType() {
        return monitorType;
    }

    public void setMonitorType(String monitorType) {
        this.monitorType = monitorType;
    }

    /**
     * cookingStyle is declared below its accessors, which Java allows because a field is visible
     * throughout its class wherever it is declared.
     */
    public String getCookingStyle() {
        return cookingStyle;
    }

    public void setCookingStyle(String cookingStyle) {
        this.cookingStyle = cookingStyle;
    }

    private String cookingStyle;

    public String getBusinesstab() {
        return businesstab;
    }

    public void setBusinesstab(String businesstab) {
        this.businesstab = businesstab;
    }

    public String getCookingType() {
        return cookingType;
    }

    public void setCookingType(String cookingType) {
        this.cookingType = cookingType;
    }

    public String getAirType() {
        return airType;
    }

    public void setAirType(String airType) {
        this.airType = airType;
    }

    private String cookingType;


    /**
     * name is a separate field from fullName, and neither getter falls back to the other when
     * empty.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnterpriseTypeName() {
        return enterpriseTypeName;
    }

    public void setEnterpriseTypeName(String enterpriseTypeName) {
        this.enterpriseTypeName = enterpriseTypeName;
    }

    public String getOperatScaleName() {
        return operatScaleName;
    }

    public void setOperatScaleName(String operatScaleName) {
        this.operatScaleName = operatScaleName;
    }

    public String getDiningName() {
        return diningName;
    }

    public void setDiningName(String diningName) {
        this.diningName = diningName;
    }

    public String getOperatStateName() {
        return operatStateName;
    }

    public void setOperatStateName(String operatStateName) {
        this.operatStateName = operatStateName;
    }

    public String getMonitorTypeName() {
        return monitorTypeName;
    }

    public void setMonitorTypeName(String monitorTypeName) {
        this.monitorTypeName = monitorTypeName;
    }

    public String getRegisteredAddress() {
        return registeredAddress;
    }

    public void setRegisteredAddress(String registeredAddress) {
        this.registeredAddress = registeredAddress;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTelAll() {
        return telAll;
    }

    public void setTelAll(String telAll) {
        this.telAll = telAll;
    }

    /**
     * Declared last but used by getName and setName above; its position has no effect on
     * behaviour.
     */
    private String name;


}
