/*
 * Holds one business record as a flat set of fields, each reached only through its own getter and
 * setter pair, with no logic, validation or links between fields. Numeric codes, flags and user
 * references are primitive ints, so a field never set reads as 0. Text, codes, image references,
 * addresses and times are Strings that read as null until set. The setters store values without
 * checks, so the meaning of any code value, any time format and any rule between related fields
 * belongs to the code that fills or reads the bean. The class is Serializable, so an instance can
 * be written out and restored whole.
 */
package com.example.innovation.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the shape of the class. Adding,
 * removing or retyping a member changes it, and a stream written with one layout of this class
 * will not read back into another.
 */
public class BusinessManagementBean implements Serializable {
    /**
     * 公示信息主键ID
     */
    private long id;
    /**
     * 企业名称
     */
    private String name;
    /**
     * 是否最后一层节点
     */
    private int isFinal;
    /**
     * 上级节点
     */
    private String parentId;
    /**
     * 排序
     */
    private int rank;
    /**
     * 代码
     */
    private String oldOrganizationId;
    /**
     * 创建者
     */
    private int createBy;
    /**
     * 更新者
     */
    private int updateBy;
    /**
     * 状态
     */
    private int status;
    /**
     * 法人姓名
     */
    private String fullName;
    /**
     * 经营地址
     */
    private String detailAddress;
    /**
     * 负责人
     */
    private String reperson;
    /**
     * 联系电话
     */
    private String tel;
    /**
     * 是否星级
     */
    private int isVip;
    /**
     * 企业规模
     */
    private int enterpriseNature;
    /**
     * 人均消费
     */
    private int consumption;
    /**
     * 单位所在位置
     */
    private int nature;
    /**
     * 开业时间
     */
    private int open;
    /**
     * 是否是24小时营业或网上送餐
     */
    private int isDiscern;
    /**
     * 检测状态
     */
    private int checkStatus;
    /**
     * 检测方式
     */
    private int type;
    /**
     * 是否督导检测
     */
    private int superviseCheck;
    /**
     * 企业编号
     */
    private String organizationId;
    /**
     * 企业状态
     */
    private int operatState;
    /**
     * 企业性质
     */
    private int enterpriseType;
    /**
     * 经营规模
     */
    private int operatScale;
    /**
     * 经营等级
     */
    private int operateLevel;
    /**
     * 是否提供用餐停车服务
     */
    private int dining;
    /**
     * 认证状态
     */
    private String enterpriseLevel;
    /**
     * 接受化验
     */
    private String aramlev;
    /**
     * 厨师上岗操作证
     */
    private String certification;
    /**
     * 法人身份证号
     */
    private String idcard;
    /**
     * 法人身份证照片
     */
    private String idcardImg;
    /**
     * 营业执照
     */
    private String licenseno;
    /**
     * 营业复印件
     */
    private String licenseImg;
    /**
     * 食品许可注册号
     */
    private String permitnumberno;
    /**
     * 小作坊三证/其它证照编号
     */
    private String permitnumberImg;
    /**
     * 注册地址
     */
    private String registeredAddress;
    /**
     * 营业开始时间
     */
    private String shopBegin;
    /**
     * 营业结束时间
     */
    private String shopEnd;
    /**
     * 烹饪方式
     */
    private String cookingStyle;
    /**
     * 灶台类型
     */
    private String cookingType;
    /**
     * 经营状态
     */
    private int onoff;
    /**
     * 公示牌
     */
    private int billboard;
    /**
     * 经营情况材料
     */
    private String operateImg;
    /**
     * 创建人
     */
    private int createUser;
    /**
     * 更新人
     */
    private int updateUser;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 更新时间
     */
    private String updateTime;
    /**
     * 完善信息时间
     */
    private String perfectTime;
    /**
     * 关联阳光厨房
     */
    private int sunKitchen;
    /**
     * 合作时间
     */
    private String joinTime;


    /**
     * 小作坊添加信息营业（生产）许可证
     */
    private String sellLicence;
    /**
     * 小作坊添加信息营业（生产）许可证-Img
     */
    private String sellLicenceImg;
    /**
     * 小作坊添加信息生产许可证
     */
    private String productionLicence;
    /**
     * 小作坊添加信息生产许可证-Img
     */
    private String productionLicenceImg;
    /**
     * 人均消费
     */
    private String consumptionPerPerson;
    /**
     * 人气指数
     */
    private int popularityValue;


    /**
     * id is the only long field; every other numeric field is an int, so copying id into an int
     * elsewhere needs a narrowing cast that can drop its high bits.
     */
    public void setId(long id){
        this.id = id;
    }
    public long getId(){
        return id;
    }
    public void setName(String name){
        this.name = name;
    }
    public String getName(){
        return name;
    }
    /**
     * isFinal is an int rather than a boolean, so the setter accepts any int and does not limit it
     * to 0 or 1; a bean where it was never set reads 0.
     */
    public void setIsFinal(int isFinal){
        this.isFinal = isFinal;
    }
    public int getIsFinal(){
        return isFinal;
    }
    /**
     * parentId is a String while id is a long, so matching a child to its parent needs a
     * conversion on one side; for example, id 42 matches parentId "42" only after
     * String.valueOf(42) or a parse.
     */
    public void setParentId(String parentId){
        this.parentId = parentId;
    }
    public String getParentId(){
        return parentId;
    }
    /**
     * rank is stored as given and nothing here sorts by it; beans where rank was never set all
     * hold 0 and so tie with each other.
     */
    public void setRank(int rank){
        this.rank = rank;
    }
    public int getRank(){
        return rank;
    }

    /**
     * oldOrganizationId and organizationId are separate fields with separate setters, so setting
     * one never updates the other; code that changes an organization code must choose which of the
     * two to write.
     */
    public String getOldOrganizationId() {
        return oldOrganizationId;
    }

    public void setOldOrganizationId(String oldOrganizationId) {
        this.oldOrganizationId = oldOrganizationId;
    }

    /**
     * createBy and updateBy sit alongside createUser and updateUser as four independent ints. A
     * record can therefore carry different values in each pair, and none of them is filled in
     * automatically.
     */
    public void setCreateBy(int createBy){
        this.createBy = createBy;
    }
    public int getCreateBy(){
        return createBy;
    }
    public void setUpdateBy(int updateBy){
        this.updateBy = updateBy;
    }
    public int getUpdateBy(){
        return updateBy;
    }
    /**
     * status, checkStatus, operatState and onoff are plain ints with no enumeration behind them
     * here, so only the callers decide which values are allowed and what they mean.
     */
    public void setStatus(int status){
        this.status = status;
    }
    public int getStatus(){
        return status;
    }
    public void setFullName(String fullName){
        this.fullName = fullName;
    }
    public String getFullName(){
        return fullName;
    }
    public void setDetailAddress(String detailAddress){
        this.detailAddress = detailAddress;
    }
    public String getDetailAddress(){
        return detailAddress;
    }
    public void setReperson(String reperson){
        this.reperson = reperson;
    }
    public String getReperson(){
        return reperson;
    }
    public void setTel(String tel){
        this.tel = tel;
    }
    public String getTel(){
        return tel;
    }
    public void setIsVip(int isVip){
        this.isVip = isVip;
    }
    public int getIsVip(){
        return isVip;
    }
    public void setEnterpriseNature(int enterpriseNature){
        this.enterpriseNature = enterpriseNature;
    }
    public int getEnterpriseNature(){
        return enterpriseNature;
    }
    /**
     * consumption is an int while consumptionPerPerson further down is a String, and the two are
     * not kept in step. Writing 120 here leaves consumptionPerPerson null or at whatever it held
     * before.
     */
    public void setConsumption(int consumption){
        this.consumption = consumption;
    }
    public int getConsumption(){
        return consumption;
    }
    public void setNature(int nature){
        this.nature = nature;
    }
    public int getNature(){
        return nature;
    }
    public void setOpen(int open){
        this.open = open;
    }
    public int getOpen(){
        return open;
    }
    public void setIsDiscern(int isDiscern){
        this.isDiscern = isDiscern;
    }
    public int getIsDiscern(){
        return isDiscern;
    }
    public void setCheckStatus(int checkStatus){
        this.checkStatus = checkStatus;
    }
    public int getCheckStatus(){
        return checkStatus;
    }
    public void setType(int type){
        this.type = type;
    }
    public int getType(){
        return type;
    }
    public void setSuperviseCheck(int superviseCheck){
        this.superviseCheck = superviseCheck;
    }
    public int getSuperviseCheck(){
        return superviseCheck;
    }
    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }
    public void setOperatState(int operatState){
        this.operatState = operatState;
    }
    public int getOperatState(){
        return operatState;
    }
    public void setEnterpriseType(int enterpriseType){
        this.enterpriseType = enterpriseType;
    }
    public int getEnterpriseType(){
        return enterpriseType;
    }
    public void setOperatScale(int operatScale){
        this.operatScale = operatScale;
    }
    public int getOperatScale(){
        return operatScale;
    }
    public void setOperateLevel(int operateLevel){
        this.operateLevel = operateLevel;
    }
    public int getOperateLevel(){
        return operateLevel;
    }
    public void setDining(int dining){
        this.dining = dining;
    }
    public int getDining(){
        return dining;
    }
    /**
     * enterpriseLevel and aramlev are Strings while most status-like fields are ints, so callers
     * must compare them with equals rather than ==, and must check for null before calling methods
     * on them.
     */
    public void setEnterpriseLevel(String enterpriseLevel){
        this.enterpriseLevel = enterpriseLevel;
    }
    public String getEnterpriseLevel(){
        return enterpriseLevel;
    }
    public void setAramlev(String aramlev){
        this.aramlev = aramlev;
    }
    public String getAramlev(){
        return aramlev;
    }
    public void setCertification(String certification){
        this.certification = certification;
    }
    public String getCertification(){
        return certification;
    }
    /**
     * idcard and idcardImg, like the licence and permit pairs that follow, keep a number and its
     * image reference as two unlinked Strings; setting one never checks or clears the other.
     */
    public void setIdcard(String idcard){
        this.idcard = idcard;
    }
    public String getIdcard(){
        return idcard;
    }
    public void setIdcardImg(String idcardImg){
        this.idcardImg = idcardImg;
    }
    public String getIdcardImg(){
        return idcardImg;
    }
    public void setLicenseno(String licenseno){
        this.licenseno = licenseno;
    }
    public String getLicenseno(){
        return licenseno;
    }
    public void setLicenseImg(String licenseImg){
        this.licenseImg = licenseImg;
    }
    public String getLicenseImg(){
        return licenseImg;
    }
    public void setPermitnumberno(String permitnumberno){
        this.permitnumberno = permitnumberno;
    }
    public String getPermitnumberno(){
        return permitnumberno;
    }
    public void setPermitnumberImg(String permitnumberImg){
        this.permitnumberImg = permitnumberImg;
    }
    public String getPermitnumberImg(){
        return permitnumberImg;
    }
    public void setRegisteredAddress(String registeredAddress){
        this.registeredAddress = registeredAddress;
    }
    public String getRegisteredAddress(){
        return registeredAddress;
    }
    /**
     * shopBegin and shopEnd are free text: nothing here parses them or checks that the begin value
     * comes before the end, so a range such as "22:00" to "06:00" is stored exactly as given.
     */
    public void setShopBegin(String shopBegin){
        this.shopBegin = shopBegin;
    }
    public String getShopBegin(){
        return shopBegin;
    }
    public void setShopEnd(String shopEnd){
        this.shopEnd = shopEnd;
    }
    public String getShopEnd(){
        return shopEnd;
    }
    public void setCookingStyle(String cookingStyle){
        this.cookingStyle = cookingStyle;
    }
    public String getCookingStyle(){
        return cookingStyle;
    }
    public void setCookingType(String cookingType){
        this.cookingType = cookingType;
    }
    public String getCookingType(){
        return cookingType;
    }
    public void setOnoff(int onoff){
        this.onoff = onoff;
    }
    public int getOnoff(){
        return onoff;
    }
    public void setBillboard(int billboard){
        this.billboard = billboard;
    }
    public int getBillboard(){
        return billboard;
    }
    public void setOperateImg(String operateImg){
        this.operateImg = operateImg;
    }
    public String getOperateImg(){
        return operateImg;
    }
    public void setCreateUser(int createUser){
        this.createUser = createUser;
    }
    public int getCreateUser(){
        return createUser;
    }
    public void setUpdateUser(int updateUser){
        this.updateUser = updateUser;
    }
    public int getUpdateUser(){
        return updateUser;
    }
    /**
     * createTime, updateTime, perfectTime and joinTime are Strings, not date types. Ordering them
     * with compareTo matches time order only when every value uses the same fixed-width format.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getPerfectTime() {
        return perfectTime;
    }

    public void setPerfectTime(String perfectTime) {
        this.perfectTime = perfectTime;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }
    /**
     * sunKitchen is an int flag with no range check, and it reads 0 when never set.
     */
    public void setSunKitchen(int sunKitchen){
        this.sunKitchen = sunKitchen;
    }
    public int getSunKitchen(){
        return sunKitchen;
    }

    /**
     * Each licence number below has a matching Img field, and as with the permit pair, the two are
     * stored and read independently of each other.
     */
    public void setSellLicence(String sellLicence){
        this.sellLicence = sellLicence;
    }
    public String getSellLicence(){
        return sellLicence;
    }
    public void setSellLicenceImg(String sellLicenceImg){
        this.sellLicenceImg = sellLicenceImg;
    }
    public String getSellLicenceImg(){
        return sellLicenceImg;
    }
    public void setProductionLicence(String productionLicence){
        this.productionLicence = productionLicence;
    }
    public String getProductionLicence(){
        return productionLicence;
    }
    public void setProductionLicenceImg(String productionLicenceImg){
        this.productionLicenceImg = productionLicenceImg;
    }
    public String getProductionLicenceImg(){
        return productionLicenceImg;
    }

    public String getConsumptionPerPerson() {
        return consumptionPerPerson;
    }

    public void setConsumptionPerPerson(String consumptionPerPerson) {
        this.consumptionPerPerson = consumptionPerPerson;
    }

    /**
     * popularityValue is an int, so it cannot hold a count above Integer.MAX_VALUE. Values arrive
     * already computed, and nothing here increments or bounds them.
     */
    public void setPopularityValue(int popularityValue){
        this.popularityValue = popularityValue;
    }
    public int getPopularityValue(){
        return popularityValue;
    }

}
