/*
 * Holds one record as a flat set of text properties, each reached through a public getter and
 * setter, with no other logic. Every property is a String that starts as null, because the class
 * declares no constructor and no initial values. Each setter stores the reference it is given
 * without trimming, parsing or checking it, and the matching getter hands back that same
 * reference. No property reads or writes another, so a caller filling the object must set each
 * value it needs, in any order. Implementing Serializable lets the whole record go through
 * standard Java serialization, since String is itself serializable.
 */
package com.example.innovation.bean;

import java.io.Serializable;

/**
 * equals, hashCode and toString are not overridden, so they come from Object and compare by
 * identity. Two instances that hold identical strings in every field are still unequal, and adding
 * both to a HashSet keeps two entries.
 */
public class ManageDetailBean implements Serializable {

    /**
     * Stays null until setId is called. Nothing here generates, trims or validates the value, so
     * an empty string or a duplicate of another record's id is stored exactly as given.
     */
    private String id;
    private String name;
    private String description;
    /**
     * Although the name reads like a yes/no flag, the field is a String, so any text can be stored
     * and the getter may return null. A reader cannot assume only two possible values; isVip,
     * isDiscern, onoff and onSale work the same way.
     */
    private String isFinal;
    /**
     * Only the text value is kept, with no reference to another ManageDetailBean instance, so
     * nothing here walks from one record to its parent.
     */
    private String parentId;
    private String ascriptionCode;
    /**
     * Held as text, so ordering instances with String.compareTo sorts by characters, not by
     * number: "10" sorts before "9" because '1' is less than '9'.
     */
    private String rank;
    /**
     * Kept as a String rather than a date type, so no format is enforced. The getter returns
     * whatever text the setter last received, and comparing two such values orders them by
     * characters, not by time; updateTime, joinTime and the other time fields behave the same way.
     */
    private String createTime;
    private String updateTime;
    private String createBy;
    private String updateBy;
    private String status;
    private String fullName;
    /**
     * province and provinceName are two independent fields, like every other xxx/xxxName pair in
     * this class (city, area, street, operatState, manageNature, operatScale, dining, monitorType,
     * districtId, enterpriseType). Setting one leaves its partner unchanged, so the two can
     * disagree unless the caller sets both.
     */
    private String province;
    private String provinceName;
    private String city;
    private String cityName;
    private String area;
    private String areaName;
    private String street;
    private String streetName;
    private String detailAddress;
    /**
     * Not built from province, city, area, street or detailAddress. It holds only what
     * setFullAddress last received, so changing any address part leaves this value as it was.
     */
    private String fullAddress;
    private String sourceMemo;
    private String reperson;
    /**
     * tel has no code linking it to storeTel, safetyTel, marketContactPhone or telAll. Each is
     * written only by its own setter.
     */
    private String tel;
    private String chargeArea;
    private String isVip;
    private String titleName;
    private String enterpriseNature;
    private String introduction;
    private String chargeType;
    private String appTitleName;
    /**
     * Stored as text with no allowed range, so any string, including an empty one, is accepted.
     */
    private String commentLevel;
    private String perfectTime;
    private String commandTitle;
    private String headTitle;
    /**
     * Like consumptionPerPerson, popularityValue and credit, this is text. Arithmetic on it needs
     * parsing by the reader, and a value that is not a number passes through this class untouched.
     */
    private String consumption;
    private String nature;
    private String open;
    private String isDiscern;
    private String checkStatus;
    private String type;
    private String superviseId;
    /**
     * A single String that the class never splits, so any list held here uses whatever separator
     * the caller chose. label and labels are separate fields with no relation to this one.
     */
    private String labelIds;
    private String superviseCheck;
    /**
     * oldOrganizationId, userOrganizationId and organizationId are three unrelated fields. Setting
     * organizationId does not move its former value into oldOrganizationId.
     */
    private String oldOrganizationId;
    private String thirdSuperviseId;
    private String userOrganizationId;
    private String organizationId;
    private String manageNature;
    private String districtId;
    private String operatState;
    private String enterpriseType;
    private String operatScale;
    private String operateLevel;
    private String cateringScale;
    private String cateringArea;
    private String dining;
    /**
     * lng and lat are text, so the class neither parses them nor checks any range. An out-of-range
     * or non-numeric string is stored and returned as is and must be converted by whoever reads
     * it.
     */
    private String lng;
    private String lat;
    private String enterpriseLevel;
    private String aramlev;
    private String certification;
    private String windcontrol;
    private String corporate;
    /**
     * Not marked transient, so it is written out with every other field whenever an instance is
     * serialized; the same holds for idcardAll, tel and telAll.
     */
    private String idcard;
    /**
     * Holds text only; the class reads no image data, and each ...Img field here is a plain String
     * like the rest.
     */
    private String idcardImg;
    private String licenseno;
    private String licenseImg;
    private String permitnumberno;
    private String permitnumberImg;
    private String monitorType;
    private String dynamicRating;
    /**
     * No check ties useStart to useEnd. Setting a start that sorts after the end is accepted, and
     * so is leaving either one null.
     */
    private String useStart;
    private String useEnd;
    private String registeredAddress;
    private String storeTel;
    /**
     * shopBegin and shopEnd follow the same rule as useStart and useEnd: two independent strings
     * with no ordering or format check.
     */
    private String shopBegin;
    private String shopEnd;
    private String cookingStyle;
    private String cookingType;
    private String licensePeriod;
    private String airType;
    private String businesstab;
    private String safetyName;
    private String safetyTel;
    private String safetyLevel;
    private String safetyImg;
    private String safetybookImg;
    private String onoff;
    private String homemadeFood;
    private String homemadeImg;
    private String billboard;
    private String operateImg;
    private String createUser;
    private String updateUser;
    private String joinTime;
    private String sunKitchen;
    private String sellLicence;
    private String sellLicenceImg;
    private String productionLicence;
    private String productionLicenceImg;
    private String productionLicenceTime;
    private String label;
    private String serviceId;
    /**
     * The company fields are independent strings with no shared validation. Filling one does not
     * require or change any other.
     */
    private String companyCode;
    private String companyProduct;
    private String companyJyzt;
    private String companyType;
    private String companyScmj;
    private String companyFxdjpg;
    private String companyJgdj;
    private String foodCirculation;
    private String foodCirculationTime;
    private String foodCirculationImg;
    private String videoImg;
    private String remark;
    private String scopeOfBusiness;
    private String sourceJoinTime;
    private String marketContactPhone;
    private String consumptionPerPerson;
    private String onSale;
    private String labels;
    private String popularityValue;
    private String credit;
    private String schoolType;
    private String schoolNature;
    private String superviseName;
    private String operatStateName;
    private String manageNatureName;
    private String operatScaleName;
    private String diningName;
    private String monitorTypeName;
    private String districtName;
    private String enterpriseTypeName;
    /**
     * telAll is separate from tel. Neither setter updates the other, so after setTel alone this
     * field is still null.
     */
    private String telAll;
    /**
     * idcardAll is separate from idcard in the same way. Writing either leaves the other as it
     * was.
     */
    private String idcardAll;

    /**
     * Stores the given reference directly. Passing null puts the id back to its initial unset
     * state, and passing the same value twice has no further effect.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored reference itself, which is null if setId was never called, so callers
     * must handle null before using the string.
     */
    public String getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setIsFinal(String isFinal) {
        this.isFinal = isFinal;
    }

    public String getIsFinal() {
        return isFinal;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setAscriptionCode(String ascriptionCode) {
        this.ascriptionCode = ascriptionCode;
    }

    public String getAscriptionCode() {
        return ascriptionCode;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getRank() {
        return rank;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    /**
     * Accepts any text, so a status value that no other code recognises is still stored and
     * returned unchanged.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince() {
        return province;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArea() {
        return area;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreet() {
        return street;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setSourceMemo(String sourceMemo) {
        this.sourceMemo = sourceMemo;
    }

    public String getSourceMemo() {
        return sourceMemo;
    }

    public void setReperson(String reperson) {
        this.reperson = reperson;
    }

    public String getReperson() {
        return reperson;
    }

    /**
     * Stores the number as given, with no stripping of spaces or separators, so "123 456" and
     * "123456" stay distinct values.
     */
    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTel() {
        return tel;
    }

    public void setChargeArea(String chargeArea) {
        this.chargeArea = chargeArea;
    }

    public String getChargeArea() {
        return chargeArea;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setEnterpriseNature(String enterpriseNature) {
        this.enterpriseNature = enterpriseNature;
    }

    public String getEnterpriseNature() {
        return enterpriseNature;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public String getChargeType() {
        return chargeType;
    }

    public void setAppTitleName(String appTitleName) {
        this.appTitleName = appTitleName;
    }

    public String getAppTitleName() {
        return appTitleName;
    }

    public void setCommentLevel(String commentLevel) {
        this.commentLevel = commentLevel;
    }

    public String getCommentLevel() {
        return commentLevel;
    }

    public void setPerfectTime(String perfectTime) {
        this.perfectTime = perfectTime;
    }

    public String getPerfectTime() {
        return perfectTime;
    }

    public void setCommandTitle(String commandTitle) {
        this.commandTitle = commandTitle;
    }

    public String getCommandTitle() {
        return commandTitle;
    }

    public void setHeadTitle(String headTitle) {
        this.headTitle = headTitle;
    }

    public String getHeadTitle() {
        return headTitle;
    }

    public void setConsumption(String consumption) {
        this.consumption = consumption;
    }

    public String getConsumption() {
        return consumption;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getNature() {
        return nature;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public String getOpen() {
        return open;
    }

    public void setIsDiscern(String isDiscern) {
        this.isDiscern = isDiscern;
    }

    public String getIsDiscern() {
        return isDiscern;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    /**
     * Accepts any text. The class keeps no fixed set of types to check against.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * The getter and setter order switches from here on, but each pair still only reads or writes
     * its own field.
     */
    public String getSuperviseId() {
        return superviseId;
    }

    public void setSuperviseId(String superviseId) {
        this.superviseId = superviseId;
    }

    public void setLabelIds(String labelIds) {
        this.labelIds = labelIds;
    }

    public String getLabelIds() {
        return labelIds;
    }

    public void setSuperviseCheck(String superviseCheck) {
        this.superviseCheck = superviseCheck;
    }

    public String getSuperviseCheck() {
        return superviseCheck;
    }

    public void setOldOrganizationId(String oldOrganizationId) {
        this.oldOrganizationId = oldOrganizationId;
    }

    public String getOldOrganizationId() {
        return oldOrganizationId;
    }

    public void setThirdSuperviseId(String thirdSuperviseId) {
        this.thirdSuperviseId = thirdSuperviseId;
    }

    public String getThirdSuperviseId() {
        return thirdSuperviseId;
    }

    public void setUserOrganizationId(String userOrganizationId) {
        this.userOrganizationId = userOrganizationId;
    }

    public String getUserOrganizationId() {
        return userOrganizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setManageNature(String manageNature) {
        this.manageNature = manageNature;
    }

    public String getManageNature() {
        return manageNature;
    }

    /**
     * Returns districtId alone. districtName is not looked up or filled in from it.
     */
    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getOperatState() {
        return operatState;
    }

    public void setOperatState(String operatState) {
        this.operatState = operatState;
    }

    public String getEnterpriseType() {
        return enterpriseType;
    }

    public void setEnterpriseType(String enterpriseType) {
        this.enterpriseType = enterpriseType;
    }

    public String getOperatScale() {
        return operatScale;
    }

    public void setOperatScale(String operatScale) {
        this.operatScale = operatScale;
    }

    public void setOperateLevel(String operateLevel) {
        this.operateLevel = operateLevel;
    }

    public String getOperateLevel() {
        return operateLevel;
    }

    public void setCateringScale(String cateringScale) {
        this.cateringScale = cateringScale;
    }

    public String getCateringScale() {
        return cateringScale;
    }

    public void setCateringArea(String cateringArea) {
        this.cateringArea = cateringArea;
    }

    public String getCateringArea() {
        return cateringArea;
    }

    public void setDining(String dining) {
        this.dining = dining;
    }

    public String getDining() {
        return dining;
    }

    /**
     * Accepts any string. A value such as "abc" is stored without error because nothing parses it.
     */
    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLng() {
        return lng;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLat() {
        return lat;
    }

    public void setEnterpriseLevel(String enterpriseLevel) {
        this.enterpriseLevel = enterpriseLevel;
    }

    public String getEnterpriseLevel() {
        return enterpriseLevel;
    }

    public void setAramlev(String aramlev) {
        this.aramlev = aramlev;
    }

    public String getAramlev() {
        return aramlev;
    }

    public void setCertification(String certification) {
        this.certification = certification;
    }

    public String getCertification() {
        return certification;
    }

    public void setWindcontrol(String windcontrol) {
        this.windcontrol = windcontrol;
    }

    public String getWindcontrol() {
        return windcontrol;
    }

    public void setCorporate(String corporate) {
        this.corporate = corporate;
    }

    public String getCorporate() {
        return corporate;
    }

    /**
     * Stored in full as received. Nothing here masks or shortens the value before the getter
     * returns it.
     */
    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcardImg(String idcardImg) {
        this.idcardImg = idcardImg;
    }

    public String getIdcardImg() {
        return idcardImg;
    }

    public void setLicenseno(String licenseno) {
        this.licenseno = licenseno;
    }

    public String getLicenseno() {
        return licenseno;
    }

    public void setLicenseImg(String licenseImg) {
        this.licenseImg = licenseImg;
    }

    public String getLicenseImg() {
        return licenseImg;
    }

    public void setPermitnumberno(String permitnumberno) {
        this.permitnumberno = permitnumberno;
    }

    public String getPermitnumberno() {
        return permitnumberno;
    }

    public void setPermitnumberImg(String permitnumberImg) {
        this.permitnumberImg = permitnumberImg;
    }

    public String getPermitnumberImg() {
        return permitnumberImg;
    }

    public void setMonitorType(String monitorType) {
        this.monitorType = monitorType;
    }

    public String getMonitorType() {
        return monitorType;
    }

    public void setDynamicRating(String dynamicRating) {
        this.dynamicRating = dynamicRating;
    }

    public String getDynamicRating() {
        return dynamicRating;
    }

    public void setUseStart(String useStart) {
        this.useStart = useStart;
    }

    public String getUseStart() {
        return useStart;
    }

    public void setUseEnd(String useEnd) {
        this.useEnd = useEnd;
    }

    public String getUseEnd() {
        return useEnd;
    }

    public void setRegisteredAddress(String registeredAddress) {
        this.registeredAddress = registeredAddress;
    }

    public String getRegisteredAddress() {
        return registeredAddress;
    }

    public void setStoreTel(String storeTel) {
        this.storeTel = storeTel;
    }

    public String getStoreTel() {
        return storeTel;
    }

    public void setShopBegin(String shopBegin) {
        this.shopBegin = shopBegin;
    }

    public String getShopBegin() {
        return shopBegin;
    }

    public void setShopEnd(String shopEnd) {
        this.shopEnd = shopEnd;
    }

    public String getShopEnd() {
        return shopEnd;
    }

    public void setCookingStyle(String cookingStyle) {
        this.cookingStyle = cookingStyle;
    }

    public String getCookingStyle() {
        return cookingStyle;
    }

    public void setCookingType(String cookingType) {
        this.cookingType = cookingType;
    }

    public String getCookingType() {
        return cookingType;
    }

    public void setLicensePeriod(String licensePeriod) {
        this.licensePeriod = licensePeriod;
    }

    public String getLicensePeriod() {
        return licensePeriod;
    }

    public void setAirType(String airType) {
        this.airType = airType;
    }

    public String getAirType() {
        return airType;
    }

    public void setBusinesstab(String businesstab) {
        this.businesstab = businesstab;
    }

    public String getBusinesstab() {
        return businesstab;
    }

    public void setSafetyName(String safetyName) {
        this.safetyName = safetyName;
    }

    public String getSafetyName() {
        return safetyName;
    }

    public void setSafetyTel(String safetyTel) {
        this.safetyTel = safetyTel;
    }

    public String getSafetyTel() {
        return safetyTel;
    }

    public void setSafetyLevel(String safetyLevel) {
        this.safetyLevel = safetyLevel;
    }

    public String getSafetyLevel() {
        return safetyLevel;
    }

    public void setSafetyImg(String safetyImg) {
        this.safetyImg = safetyImg;
    }

    public String getSafetyImg() {
        return safetyImg;
    }

    public void setSafetybookImg(String safetybookImg) {
        this.safetybookImg = safetybookImg;
    }

    public String getSafetybookImg() {
        return safetybookImg;
    }

    public void setOnoff(String onoff) {
        this.onoff = onoff;
    }

    public String getOnoff() {
        return onoff;
    }

    public void setHomemadeFood(String homemadeFood) {
        this.homemadeFood = homemadeFood;
    }

    public String getHomemadeFood() {
        return homemadeFood;
    }

    public void setHomemadeImg(String homemadeImg) {
        this.homemadeImg = homemadeImg;
    }

    public String getHomemadeImg() {
        return homemadeImg;
    }

    public void setBillboard(String billboard) {
        this.billboard = billboard;
    }

    public String getBillboard() {
        return billboard;
    }

    public void setOperateImg(String operateImg) {
        this.operateImg = operateImg;
    }

    public String getOperateImg() {
        return operateImg;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setSunKitchen(String sunKitchen) {
        this.sunKitchen = sunKitchen;
    }

    public String getSunKitchen() {
        return sunKitchen;
    }

    public void setSellLicence(String sellLicence) {
        this.sellLicence = sellLicence;
    }

    public String getSellLicence() {
        return sellLicence;
    }

    public void setSellLicenceImg(String sellLicenceImg) {
        this.sellLicenceImg = sellLicenceImg;
    }

    public String getSellLicenceImg() {
        return sellLicenceImg;
    }

    public void setProductionLicence(String productionLicence) {
        this.productionLicence = productionLicence;
    }

    public String getProductionLicence() {
        return productionLicence;
    }

    public void setProductionLicenceImg(String productionLicenceImg) {
        this.productionLicenceImg = productionLicenceImg;
    }

    public String getProductionLicenceImg() {
        return productionLicenceImg;
    }

    public void setProductionLicenceTime(String productionLicenceTime) {
        this.productionLicenceTime = productionLicenceTime;
    }

    public String getProductionLicenceTime() {
        return productionLicenceTime;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyProduct(String companyProduct) {
        this.companyProduct = companyProduct;
    }

    public String getCompanyProduct() {
        return companyProduct;
    }

    public void setCompanyJyzt(String companyJyzt) {
        this.companyJyzt = companyJyzt;
    }

    public String getCompanyJyzt() {
        return companyJyzt;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyScmj(String companyScmj) {
        this.companyScmj = companyScmj;
    }

    public String getCompanyScmj() {
        return companyScmj;
    }

    public void setCompanyFxdjpg(String companyFxdjpg) {
        this.companyFxdjpg = companyFxdjpg;
    }

    public String getCompanyFxdjpg() {
        return companyFxdjpg;
    }

    public void setCompanyJgdj(String companyJgdj) {
        this.companyJgdj = companyJgdj;
    }

    public String getCompanyJgdj() {
        return companyJgdj;
    }

    public void setFoodCirculation(String foodCirculation) {
        this.foodCirculation = foodCirculation;
    }

    public String getFoodCirculation() {
        return foodCirculation;
    }

    public void setFoodCirculationTime(String foodCirculationTime) {
        this.foodCirculationTime = foodCirculationTime;
    }

    public String getFoodCirculationTime() {
        return foodCirculationTime;
    }

    public void setFoodCirculationImg(String foodCirculationImg) {
        this.foodCirculationImg = foodCirculationImg;
    }

    public String getFoodCirculationImg() {
        return foodCirculationImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setScopeOfBusiness(String scopeOfBusiness) {
        this.scopeOfBusiness = scopeOfBusiness;
    }

    public String getScopeOfBusiness() {
        return scopeOfBusiness;
    }

    public void setSourceJoinTime(String sourceJoinTime) {
        this.sourceJoinTime = sourceJoinTime;
    }

    public String getSourceJoinTime() {
        return sourceJoinTime;
    }

    public void setMarketContactPhone(String marketContactPhone) {
        this.marketContactPhone = marketContactPhone;
    }

    public String getMarketContactPhone() {
        return marketContactPhone;
    }

    public void setConsumptionPerPerson(String consumptionPerPerson) {
        this.consumptionPerPerson = consumptionPerPerson;
    }

    public String getConsumptionPerPerson() {
        return consumptionPerPerson;
    }

    public void setOnSale(String onSale) {
        this.onSale = onSale;
    }

    public String getOnSale() {
        return onSale;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public String getLabels() {
        return labels;
    }

    public void setPopularityValue(String popularityValue) {
        this.popularityValue = popularityValue;
    }

    public String getPopularityValue() {
        return popularityValue;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getCredit() {
        return credit;
    }

    public void setSchoolType(String schoolType) {
        this.schoolType = schoolType;
    }

    public String getSchoolType() {
        return schoolType;
    }

    public void setSchoolNature(String schoolNature) {
        this.schoolNature = schoolNature;
    }

    public String getSchoolNature() {
        return schoolNature;
    }

    public void setSuperviseName(String superviseName) {
        this.superviseName = superviseName;
    }

    public String getSuperviseName() {
        return superviseName;
    }

    public void setOperatStateName(String operatStateName) {
        this.operatStateName = operatStateName;
    }

    public String getOperatStateName() {
        return operatStateName;
    }

    public void setManageNatureName(String manageNatureName) {
        this.manageNatureName = manageNatureName;
    }

    public String getManageNatureName() {
        return manageNatureName;
    }

    public void setOperatScaleName(String operatScaleName) {
        this.operatScaleName = operatScaleName;
    }

    public String getOperatScaleName() {
        return operatScaleName;
    }

    public void setDiningName(String diningName) {
        this.diningName = diningName;
    }

    public String getDiningName() {
        return diningName;
    }

    public void setMonitorTypeName(String monitorTypeName) {
        this.monitorTypeName = monitorTypeName;
    }

    public String getMonitorTypeName() {
        return monitorTypeName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setEnterpriseTypeName(String enterpriseTypeName) {
        this.enterpriseTypeName = enterpriseTypeName;
    }

    public String getEnterpriseTypeName() {
        return enterpriseTypeName;
    }

    /**
     * Returns only the telAll field. It does not combine tel, storeTel, safetyTel or
     * marketContactPhone.
     */
    public String getTelAll() {
        return telAll;
    }

    public void setTelAll(String telAll) {
        this.telAll = telAll;
    }

    /**
     * Returns only the idcardAll field, without reading or changing idcard.
     */
    public String getIdcardAll() {
        return idcardAll;
    }

    /**
     * Stores the reference as given, with no relation to setIdcard. Calling one leaves the other
     * field unchanged.
     */
    public void setIdcardAll(String idcardAll) {
        this.idcardAll = idcardAll;
    }
}
