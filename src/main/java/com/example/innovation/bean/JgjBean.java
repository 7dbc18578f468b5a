/*
 * Holds one record as a flat, mutable bean. Every field is a private String, and its getter and
 * setter store and return the reference unchanged, with no parsing, validation, defaults or
 * derived values. Fields start as null and stay null until set, so a reader must allow for null on
 * any field a caller did not fill. Related values are separate fields that the bean never keeps in
 * step, such as the address parts and fullAddress, the VIP flag and its start and end, or createBy
 * and createUser, so whoever fills the bean must set each one. The class overrides neither equals
 * nor hashCode, so two beans with identical values are still unequal.
 */
package com.example.innovation.bean;

import java.io.Serializable;

/**
 * Implements Serializable without an explicit serialVersionUID, so Java derives the stream
 * identifier from the class's shape. Adding, removing or retyping a field changes that identifier,
 * and instances serialized before the change will no longer read back. No constructor is declared,
 * so only the implicit no-argument one exists and every field starts as null.
 */
public class JgjBean implements Serializable {

    /**
     * id
     */
    private String id;

    /**
     * 名称
     */
    private String name;

    /**
     * 描述及备注
     */
    private String description;

    /**
     * 是否最终节点
     */
    private String isFinal;

    /**
     * 父节点id
     */
    private String parentId;

    /**
     * 祖先节点编码
     */
    private String ascriptionCode;

    /**
     * 级别
     */
    private String rank;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 修改时间
     */
    private String updateTime;

    /**
     * 创建人Id
     */
    private String createBy;

    /**
     * 修改人Id
     */
    private String updateBy;

    /**
     * There is no check or fixed set of values here: any string, including empty or null, is
     * accepted and returned as stored. It is also independent of checkStatus and operatState, and
     * changing one leaves the others alone.
     */
    private String status;

    /**
     * 单位全称
     */
    private String fullName;

    /**
     * 省
     */
    private String province;

    /**
     * 市
     */
    private String city;

    /**
     * 区
     */
    private String area;

    /**
     * 街道
     */
    private String street;

    /**
     * 详细地址
     */
    private String detailAddress;

    /**
     * 来源
     */
    private String sourceMemo;

    /**
     * 企业经营地址
     */
    private String fullAddress;

    /**
     * 联系人
     */
    private String reperson;

    /**
     * 企业联系电话
     */
    private String tel;

    /**
     * 领导分工(领导批示)
     */
    private String chargeArea;

    /**
     * 单位性质
     */
    private String enterpriseNature;

    /**
     * 是否VIP单位
     */
    private String isVip;

    /**
     * 领导批示名称
     */
    private String titleName;

    /**
     * 简介
     */
    private String introduction;

    /**
     * 负责人，待办理单位 ，单位所有者
     */
    private String chargeType;

    /**
     * 批示名称
     */
    private String appTitleName;

    /**
     * 单位采信评级
     */
    private String commentLevel;

    /**
     * 单位信息完善时间
     */
    private String perfectTime;

    /**
     * 部门对单位的最终评级
     */
    private String commandTitle;

    /**
     * 菜单目录显示名称
     */
    private String headTitle;

    /**
     * 消费
     */
    private String consumption;

    /**
     * 单位的标签集合
     */
    private String labels;

    /**
     * 开放度
     */
    private String open;

    /**
     * 性质
     */
    private String nature;

    /**
     * 营业执照
     */
    private String licenseno;

    /**
     * 营业执照图片信息
     */
    private String licenseImg;

    /**
     * 食品经营许可证编号
     */
    private String permitnumberno;

    /**
     * 食品经营许可证图片信息
     */
    private String permitnumberImg;

    /**
     * 动态评级
     */
    private String dynamicRating;

    /**
     * 经营状态
     */
    private String operatState;

    /**
     * 单位类型
     */
    private String enterpriseType;

    /**
     * 经营性质
     */
    private String manageNature;

    /**
     * 经营规模
     */
    private String operatScale;

    /**
     * 经营等级
     */
    private String operateLevel;

    /**
     * 餐饮规模
     */
    private String cateringScale;

    /**
     * 餐饮面积
     */
    private String cateringArea;

    /**
     * 就餐位置
     */
    private String dining;

    /**
     * 经度
     */
    private String lng;

    /**
     * 纬度
     */
    private String lat;

    /**
     * 单位等级
     */
    private String enterpriseLevel;

    /**
     * 推荐等级
     */
    private String aramlev;

    /**
     * 认证
     */
    private String certification;

    /**
     * 风控
     */
    private String windcontrol;

    /**
     * 法人代表
     */
    private String corporate;

    /**
     * 身份证号
     */
    private String idcard;

    /**
     * 身份证图片信息
     */
    private String idcardImg;

    /**
     * 是否识别
     */
    private String isDiscern;

    /**
     * 备注
     */
    private String remark;

    /**
     * VIP有效期:开始时间
     */
    private String useStart;

    /**
     * VIP有效期:结束时间
     */
    private String useEnd;

    /**
     * 企业登记注册地址
     */
    private String registeredAddress;

    /**
     * 门面电话
     */
    private String storeTel;

    /**
     * 营业时间开始
     */
    private String shopBegin;

    /**
     * 营业时间结束
     */
    private String shopEnd;

    /**
     * 经营图片
     */
    private String operateImg;

    /**
     * 灶台类型
     */
    private String cookingStyle;

    /**
     * 烹饪类型
     */
    private String cookingType;

    /**
     * 许可证有效期限
     */
    private String licensePeriod;

    /**
     * 空气能类型
     */
    private String airType;

    /**
     * 经营场所
     */
    private String businesstab;

    /**
     * 餐饮安全责任人姓名
     */
    private String safetyName;

    /**
     * 餐饮安全责任人电话
     */
    private String safetyTel;

    /**
     * 餐饮安全责任人身份等级
     */
    private String safetyLevel;

    /**
     * 餐饮安全责任人身份图片
     */
    private String safetyImg;

    /**
     * 餐饮安全责任书图片
     */
    private String safetybookImg;

    /**
     * 门面布局
     */
    private String billboard;

    /**
     * 在监等级
     */
    private String monitorType;

    /**
     * 加入系统时间
     */
    private String joinTime;

    /**
     * 标签id
     */
    private String labelIds;

    /**
     * 人气值
     */
    private String popularityValue;

    /**
     * 信用
     */
    private String credit;

    /**
     * 单位所属学校类型
     */
    private String schoolType;

    /**
     * 单位所属学校性质
     */
    private String schoolNature;

    /**
     * 行业id
     */
    private String organizationId;

    /**
     * 类型
     */
    private String type;

    /**
     * 校验状态
     */
    private String checkStatus;

    /**
     * 商户id
     */
    private String serviceId;

    /*---------供应商 字段--------*/
    /**
     * 供应商编码
     */
    private String companyCode;
    /**
     * 主要经营的产品
     */
    private String companyProduct;
    /**
     * 供应商经营状态
     */
    private String companyJyzt;
    /**
     * 供应商经营规模面积
     */
    private String companyScmj;
    /**
     * 供应商分析统计结果
     */
    private String companyFxdjpg;

    /* 监管供应商补充字段*/
    private String companyType;
    /**
     * The supplier fields in this group are plain strings like the rest. Nothing ties them to type
     * or enterpriseType, so one bean can hold supplier and non-supplier values at once.
     */
    private String companyJgdj;


    /* 食品流通证字段*/
    private String foodCirculationImg;
    /**
     * Kept as text rather than a date type, so no format is enforced and comparing two values
     * orders them character by character, not by time.
     */
    private String foodCirculationTime;
    /**
     * Set independently of foodCirculationImg and foodCirculationTime; filling this one does not
     * fill, check or clear the other two.
     */
    private String foodCirculation;

    /* 视频图片*/
    private String videoImg;

    /**
     * Stores the reference as given with no null or blank check. Strings are immutable, so sharing
     * the caller's instance cannot change this bean behind its back.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns null until setId has been called, because neither a constructor nor an initializer
     * assigns this field.
     */
    public String getId() {
        return id;
    }

    /**
     * name and fullName are separate fields and neither setter copies into the other, so a caller
     * that needs both must set both.
     */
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

    /**
     * Accepts any string and never turns it into a boolean, so callers testing it against a marker
     * value must match that value's exact text and case.
     */
    public void setIsFinal(String isFinal) {
        this.isFinal = isFinal;
    }

    /**
     * Named getIsFinal rather than isFinal, so under JavaBeans naming the exposed property is
     * isFinal, the same name as the field.
     */
    public String getIsFinal() {
        return isFinal;
    }

    /**
     * Nothing compares parentId with id or with any existing record, so a bean may even name
     * itself as its parent, and nothing here prevents cycles in a tree built from these values.
     */
    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentId() {
        return parentId;
    }

    /**
     * Stored verbatim and not built from parentId or rank, so the three can disagree if a caller
     * updates one and not the others.
     */
    public void setAscriptionCode(String ascriptionCode) {
        this.ascriptionCode = ascriptionCode;
    }

    public String getAscriptionCode() {
        return ascriptionCode;
    }

    /**
     * Rank is text, so ordering by it is lexical unless it is parsed first: "10" sorts before "9"
     * because the character '1' comes before '9'.
     */
    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getRank() {
        return rank;
    }

    /**
     * Takes the time as text with no parsing, so whatever format the caller uses is returned
     * unchanged by getCreateTime and nothing rejects a malformed value.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Not refreshed when other setters run; a caller must set it explicitly each time the record
     * changes, or it keeps its old value.
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Independent of createUser declared further down; setting one leaves the other as it was.
     */
    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateBy() {
        return createBy;
    }

    /**
     * Independent of updateUser; the two can hold different values, and neither setter reads or
     * writes the other field.
     */
    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Stored as given; it is not built from name, and changing name later leaves this value
     * untouched.
     */
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getFullName() {
        return fullName;
    }

    /**
     * province and provinceName are separate slots. Setting province does not look up or clear
     * provinceName, so a changed value can sit beside a stale name.
     */
    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince() {
        return province;
    }

    private String provinceName;

    /**
     * provinceName is declared next to its accessors rather than in the field block above; where a
     * field is declared has no effect on behaviour.
     */
    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    /**
     * Like province, city does not update cityName, and nothing checks that the city lies within
     * the stored province.
     */
    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    private String cityName;

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }

    /**
     * area and areaName follow the same rule: the value and the name are set separately and never
     * checked against each other.
     */
    public void setArea(String area) {
        this.area = area;
    }

    public String getArea() {
        return area;
    }

    private String areaName;

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }

    /**
     * street and streetName are likewise independent, and neither is checked against area.
     */
    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreet() {
        return street;
    }

    private String streetName;

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getStreetName() {
        return streetName;
    }

    /**
     * Only this field changes here; fullAddress is not rebuilt from the parts.
     */
    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    /**
     * fullAddress is its own value, not derived from province, city, area, street or
     * detailAddress. After any of those change, it keeps its old text until this setter runs
     * again.
     */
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
     * tel is one of several phone fields, alongside storeTel, safetyTel and marketContactPhone,
     * each stored separately. No format or length check runs on any of them.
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

    /**
     * Not linked to useStart or useEnd. Marking a record VIP sets no period, and clearing the flag
     * leaves any stored period in place.
     */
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

    /**
     * commentLevel, dynamicRating, enterpriseLevel and the other level fields are free text with
     * no shared scale or range check.
     */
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

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * 监管id
     */
    private String superviseId;

    public void setSuperviseId(String superviseId) {
        this.superviseId = superviseId;
    }

    public String getSuperviseId() {
        return superviseId;
    }

    /**
     * labelIds, labels and label are three separate strings and none is derived from another. Any
     * list held in them is a text encoding defined by the caller, since nothing here splits or
     * joins values.
     */
    public void setLabelIds(String labelIds) {
        this.labelIds = labelIds;
    }

    public String getLabelIds() {
        return labelIds;
    }

    private String superviseCheck;

    public void setSuperviseCheck(String superviseCheck) {
        this.superviseCheck = superviseCheck;
    }

    public String getSuperviseCheck() {
        return superviseCheck;
    }

    private String oldOrganizationId;

    /**
     * Holds a second organization value beside organizationId. When organizationId changes, the
     * bean never copies the old value here, so any before-and-after tracking is up to the caller.
     */
    public void setOldOrganizationId(String oldOrganizationId) {
        this.oldOrganizationId = oldOrganizationId;
    }

    public String getOldOrganizationId() {
        return oldOrganizationId;
    }

    private String districtId;

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getDistrictId() {
        return districtId;
    }

    private String thirdSuperviseId;

    public void setThirdSuperviseId(String thirdSuperviseId) {
        this.thirdSuperviseId = thirdSuperviseId;
    }

    public String getThirdSuperviseId() {
        return thirdSuperviseId;
    }

    private String userOrganizationId;

    public void setUserOrganizationId(String userOrganizationId) {
        this.userOrganizationId = userOrganizationId;
    }

    public String getUserOrganizationId() {
        return userOrganizationId;
    }


    /**
     * Does not touch oldOrganizationId or userOrganizationId; a change here leaves both as they
     * were.
     */
    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOperatState(String operatState) {
        this.operatState = operatState;
    }

    public String getOperatState() {
        return operatState;
    }

    public void setEnterpriseType(String enterpriseType) {
        this.enterpriseType = enterpriseType;
    }

    public String getEnterpriseType() {
        return enterpriseType;
    }

    public void setManageNature(String manageNature) {
        this.manageNature = manageNature;
    }

    public String getManageNature() {
        return manageNature;
    }

    public void setOperatScale(String operatScale) {
        this.operatScale = operatScale;
    }

    public String getOperatScale() {
        return operatScale;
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
     * Longitude stays text with no parsing or range check, so "200" or "abc" is stored as readily
     * as a valid value, and any numeric use must parse and validate it first.
     */
    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLng() {
        return lng;
    }

    /**
     * Set independently of lng, so a bean can hold one coordinate while the other is still null.
     */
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

    /**
     * The number and its image are separate fields; setting one does not clear or validate the
     * other.
     */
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

    /**
     * Start and end are strings with no ordering check, so an end earlier than the start is
     * accepted as is.
     */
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

    /**
     * Opening and closing values are never compared. A begin of "22:00" with an end of "02:00" is
     * kept exactly as given, and reading such a pair as an overnight span is left to the caller.
     */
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

    /**
     * The period is free text, unrelated to useStart, useEnd or any other time field in this bean.
     */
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

    private String onoff;

    /**
     * Accepts any text, including null; there is no boolean form, so callers must agree on the
     * exact marker strings.
     */
    public void setOnoff(String onoff) {
        this.onoff = onoff;
    }

    public String getOnoff() {
        return onoff;
    }

    private String homemadeFood;

    /**
     * homemadeFood and homemadeImg are independent, so one can be set while the other stays null.
     */
    public void setHomemadeFood(String homemadeFood) {
        this.homemadeFood = homemadeFood;
    }

    public String getHomemadeFood() {
        return homemadeFood;
    }

    private String homemadeImg;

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

    private String createUser;

    /**
     * createUser sits beside createBy; each setter writes only its own field.
     */
    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUser() {
        return createUser;
    }

    private String updateUser;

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

    private String sunKitchen;

    public void setSunKitchen(String sunKitchen) {
        this.sunKitchen = sunKitchen;
    }

    public String getSunKitchen() {
        return sunKitchen;
    }

    private String sellLicence;

    /**
     * sellLicence and sellLicenceImg are set separately, with no check that a number and an image
     * appear together.
     */
    public void setSellLicence(String sellLicence) {
        this.sellLicence = sellLicence;
    }

    public String getSellLicence() {
        return sellLicence;
    }

    private String sellLicenceImg;

    public void setSellLicenceImg(String sellLicenceImg) {
        this.sellLicenceImg = sellLicenceImg;
    }

    public String getSellLicenceImg() {
        return sellLicenceImg;
    }

    private String productionLicence;

    public void setProductionLicence(String productionLicence) {
        this.productionLicence = productionLicence;
    }

    public String getProductionLicence() {
        return productionLicence;
    }

    private String productionLicenceImg;

    public void setProductionLicenceImg(String productionLicenceImg) {
        this.productionLicenceImg = productionLicenceImg;
    }

    public String getProductionLicenceImg() {
        return productionLicenceImg;
    }

    private String productionLicenceTime;

    /**
     * Unparsed text like the other times here, with no format check and no link to the licence
     * number or its image.
     */
    public void setProductionLicenceTime(String productionLicenceTime) {
        this.productionLicenceTime = productionLicenceTime;
    }

    public String getProductionLicenceTime() {
        return productionLicenceTime;
    }

    private String label;

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Stored verbatim; no lookup confirms that the value refers to anything.
     */
    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceId() {
        return serviceId;
    }


    /**
     * From here on, the accessors list the getter before the setter, unlike the setter-first order
     * above; the order has no effect on behaviour.
     */
    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyProduct() {
        return companyProduct;
    }

    public void setCompanyProduct(String companyProduct) {
        this.companyProduct = companyProduct;
    }

    public String getCompanyJyzt() {
        return companyJyzt;
    }

    public void setCompanyJyzt(String companyJyzt) {
        this.companyJyzt = companyJyzt;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    /**
     * Returned as text even when it holds a number, so any arithmetic needs a parse by the caller,
     * and a null must be handled first.
     */
    public String getCompanyScmj() {
        return companyScmj;
    }

    public void setCompanyScmj(String companyScmj) {
        this.companyScmj = companyScmj;
    }

    public String getCompanyFxdjpg() {
        return companyFxdjpg;
    }

    public void setCompanyFxdjpg(String companyFxdjpg) {
        this.companyFxdjpg = companyFxdjpg;
    }

    /**
     * companyJgdj has no checked range and is separate from enterpriseLevel and the other level
     * fields.
     */
    public String getCompanyJgdj() {
        return companyJgdj;
    }

    public void setCompanyJgdj(String companyJgdj) {
        this.companyJgdj = companyJgdj;
    }

    public String getFoodCirculation() {
        return foodCirculation;
    }

    public void setFoodCirculation(String foodCirculation) {
        this.foodCirculation = foodCirculation;
    }

    public String getFoodCirculationTime() {
        return foodCirculationTime;
    }

    public void setFoodCirculationTime(String foodCirculationTime) {
        this.foodCirculationTime = foodCirculationTime;
    }

    public String getFoodCirculationImg() {
        return foodCirculationImg;
    }

    public void setFoodCirculationImg(String foodCirculationImg) {
        this.foodCirculationImg = foodCirculationImg;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    /**
     * remark and description are separate strings; neither setter copies into the other.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    //经营范围
    private String scopeOfBusiness;

    public String getScopeOfBusiness() {
        return scopeOfBusiness;
    }

    public void setScopeOfBusiness(String scopeOfBusiness) {
        this.scopeOfBusiness = scopeOfBusiness;
    }

    //外部来源加入时间
    private String sourceJoinTime;

    /**
     * Separate from joinTime. Setting one leaves the other unchanged, and both are unparsed text.
     */
    public String getSourceJoinTime() {
        return sourceJoinTime;
    }

    public void setSourceJoinTime(String sourceJoinTime) {
        this.sourceJoinTime = sourceJoinTime;
    }

    //市场联系电话
    private String marketContactPhone;

    public String getMarketContactPhone() {
        return marketContactPhone;
    }

    public void setMarketContactPhone(String marketContactPhone) {
        this.marketContactPhone = marketContactPhone;
    }

    //人均消费
    private String consumptionPerPerson;

    /**
     * Kept apart from consumption and not computed from it or from any other field, so the two
     * values can disagree.
     */
    public String getConsumptionPerPerson() {
        return consumptionPerPerson;
    }

    public void setConsumptionPerPerson(String consumptionPerPerson) {
        this.consumptionPerPerson = consumptionPerPerson;
    }

    private String onSale;

    /**
     * Returns whatever text was set, or null; there is no boolean form and no default.
     */
    public String getOnSale() {
        return onSale;
    }

    public void setOnSale(String onSale) {
        this.onSale = onSale;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    /**
     * Text, so comparing two values orders them character by character: "100" comes before "99"
     * unless both are parsed first.
     */
    public String getPopularityValue() {
        return popularityValue;
    }

    public void setPopularityValue(String popularityValue) {
        this.popularityValue = popularityValue;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    /**
     * schoolType and schoolNature are independent strings with no fixed set of allowed values.
     */
    public String getSchoolType() {
        return schoolType;
    }

    public void setSchoolType(String schoolType) {
        this.schoolType = schoolType;
    }

    public String getSchoolNature() {
        return schoolNature;
    }

    /**
     * Like every setter here, this one only assigns; no event, listener or other field update
     * follows.
     */
    public void setSchoolNature(String schoolNature) {
        this.schoolNature = schoolNature;
    }
}
