/*
 * Holds one guidance record as forty-two String fields, each with a getter and setter and no
 * logic. Every value, counts and scores included, is text, and any unset field reads null. The
 * class implements Serializable and every field is a String, so default Java serialization covers
 * the whole object. The accessors mostly come in setter-then-getter pairs; the few placed out of
 * that order behave the same.
 */
package com.example.innovation.bean;

import java.io.Serializable;

public class GuidanceBean implements Serializable{
    private String id;
    /**
     * recordId, templateId and organizationId are independent references; nothing here resolves or
     * cross-checks them.
     */
    private String recordId;
    private String templateId;
    private String organizationId;
    /**
     * The important, common and title groups share one shape: total, answer, error and error
     * order, four Strings per group. No relationship among them is enforced, so a total of "10"
     * with an error of "12" is stored and returned exactly as given; any consistency check is left
     * to the caller.
     */
    private String importantTotal;//主要指标总数
    private String importantAnswer;//主要指标回答
    private String guideOrganization;//组织机构
    /**
     * Kept separately from approvalTime; setting either one leaves the other untouched, so a
     * caller that needs both in step must set both.
     */
    private String approvalTimeStr;
    private String importantError;//主要指标错误
    private String importantErrorOrder;//主要指标错误顺序
    private String commonTotal;//一般指标总数
    private String commonAnswer;//一般指标回答
    private String commonError;//一般指标错误
    private String commonErrorOrder;//一般指标错误顺序
    /**
     * The title group follows the same four-field pattern as the important and common groups
     * above.
     */
    private String titleTotal;
    private String titleAnswer;
    private String titleError;
    private String titleErrorOrder;
    /**
     * This result and checkTheoryResultVal are separate fields with no derivation between them;
     * the same holds for checkResult and checkResultVal.
     */
    private String checkTheoryResult;//理论考试结果
    private String guideMode;//指导方式
    /**
     * The four count fields are Strings, so "20" and "twenty" are both accepted; parse them before
     * any arithmetic, such as comparing guidePeopleNum with peopleNum.
     */
    private String mealNum;//合计餐数
    private String peopleNum;//参餐人数
    private String guidePeopleNum;//接受直接指导人数
    private String poisoningPeopleNum;//食物中毒人数
    /**
     * Approval status, time, approver id, name and remark are written only through their
     * individual setters; no method updates them together.
     */
    private String approvalStatus;
    private String approvalTime;
    private String approvalUserid;
    private String approvalUsername;
    private String approvalRemark;
    private String checkResult;//考核结果
    /**
     * Image and signature fields hold text only; nothing here checks what that text refers to.
     */
    private String checkImg;//拍照图片
    private String guideSign;//指导人签字
    /**
     * status is distinct from approvalStatus, and the two are set independently.
     */
    private String status;//状态
    /**
     * The create and update audit fields are plain Strings filled by the caller; no timestamp is
     * generated here.
     */
    private String createUser;
    private String createTime;
    private String updateUser;
    private String updateTime;
    private String applicantSign;//申请人签名
    private String cookSign;//厨师长签名
    /**
     * organizationName sits beside organizationId with no lookup between them, so the two can
     * disagree if only one is set.
     */
    private String organizationName;//受检网点名称
    private String checkTheoryResultVal;//理论成绩
    private String checkResultVal;//实操成绩

    /**
     * Plain assignment: passing null clears the id, and no uniqueness or format check is made.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setImportantTotal(String importantTotal) {
        this.importantTotal = importantTotal;
    }

    public String getImportantTotal() {
        return importantTotal;
    }

    /**
     * setImportantAnswer and its getter are split apart by the guideOrganization and
     * approvalTimeStr accessors; method order has no effect on behaviour.
     */
    public void setImportantAnswer(String importantAnswer) {
        this.importantAnswer = importantAnswer;
    }

    public String getGuideOrganization() {
        return guideOrganization;
    }

    public String getApprovalTimeStr() {
        return approvalTimeStr;
    }

    public void setApprovalTimeStr(String approvalTimeStr) {
        this.approvalTimeStr = approvalTimeStr;
    }

    public void setGuideOrganization(String guideOrganization) {
        this.guideOrganization = guideOrganization;
    }

    public String getImportantAnswer() {
        return importantAnswer;
    }

    public void setImportantError(String importantError) {
        this.importantError = importantError;
    }

    public String getImportantError() {
        return importantError;
    }

    /**
     * Held as a single String alongside the error count; nothing here checks that its content
     * agrees with importantError.
     */
    public void setImportantErrorOrder(String importantErrorOrder) {
        this.importantErrorOrder = importantErrorOrder;
    }

    public String getImportantErrorOrder() {
        return importantErrorOrder;
    }

    public void setCommonTotal(String commonTotal) {
        this.commonTotal = commonTotal;
    }

    public String getCommonTotal() {
        return commonTotal;
    }

    public void setCommonAnswer(String commonAnswer) {
        this.commonAnswer = commonAnswer;
    }

    public String getCommonAnswer() {
        return commonAnswer;
    }

    public void setCommonError(String commonError) {
        this.commonError = commonError;
    }

    public String getCommonError() {
        return commonError;
    }

    public void setCommonErrorOrder(String commonErrorOrder) {
        this.commonErrorOrder = commonErrorOrder;
    }

    public String getCommonErrorOrder() {
        return commonErrorOrder;
    }

    public void setTitleTotal(String titleTotal) {
        this.titleTotal = titleTotal;
    }

    public String getTitleTotal() {
        return titleTotal;
    }

    public void setTitleAnswer(String titleAnswer) {
        this.titleAnswer = titleAnswer;
    }

    public String getTitleAnswer() {
        return titleAnswer;
    }

    public void setTitleError(String titleError) {
        this.titleError = titleError;
    }

    public String getTitleError() {
        return titleError;
    }

    public void setTitleErrorOrder(String titleErrorOrder) {
        this.titleErrorOrder = titleErrorOrder;
    }

    public String getTitleErrorOrder() {
        return titleErrorOrder;
    }

    public void setCheckTheoryResult(String checkTheoryResult) {
        this.checkTheoryResult = checkTheoryResult;
    }

    public String getCheckTheoryResult() {
        return checkTheoryResult;
    }

    /**
     * guideMode accepts any text; this class defines no allowed set of modes.
     */
    public void setGuideMode(String guideMode) {
        this.guideMode = guideMode;
    }

    public String getGuideMode() {
        return guideMode;
    }

    public void setMealNum(String mealNum) {
        this.mealNum = mealNum;
    }

    public String getMealNum() {
        return mealNum;
    }

    public void setPeopleNum(String peopleNum) {
        this.peopleNum = peopleNum;
    }

    public String getPeopleNum() {
        return peopleNum;
    }

    public void setGuidePeopleNum(String guidePeopleNum) {
        this.guidePeopleNum = guidePeopleNum;
    }

    public String getGuidePeopleNum() {
        return guidePeopleNum;
    }

    /**
     * Stored as given, so "0" and null are different states that callers must handle separately.
     */
    public void setPoisoningPeopleNum(String poisoningPeopleNum) {
        this.poisoningPeopleNum = poisoningPeopleNum;
    }

    public String getPoisoningPeopleNum() {
        return poisoningPeopleNum;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    /**
     * Returns the raw approval time text; no formatting into approvalTimeStr happens on read.
     */
    public String getApprovalTime() {
        return approvalTime;
    }

    public void setApprovalTime(String approvalTime) {
        this.approvalTime = approvalTime;
    }

    public void setApprovalUserid(String approvalUserid) {
        this.approvalUserid = approvalUserid;
    }

    public String getApprovalUserid() {
        return approvalUserid;
    }

    public void setApprovalUsername(String approvalUsername) {
        this.approvalUsername = approvalUsername;
    }

    public String getApprovalUsername() {
        return approvalUsername;
    }

    public void setApprovalRemark(String approvalRemark) {
        this.approvalRemark = approvalRemark;
    }

    public String getApprovalRemark() {
        return approvalRemark;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public String getCheckResult() {
        return checkResult;
    }

    public void setCheckImg(String checkImg) {
        this.checkImg = checkImg;
    }

    public String getCheckImg() {
        return checkImg;
    }

    public void setGuideSign(String guideSign) {
        this.guideSign = guideSign;
    }

    public String getGuideSign() {
        return guideSign;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setApplicantSign(String applicantSign) {
        this.applicantSign = applicantSign;
    }

    public String getApplicantSign() {
        return applicantSign;
    }

    public void setCookSign(String cookSign) {
        this.cookSign = cookSign;
    }

    public String getCookSign() {
        return cookSign;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setCheckTheoryResultVal(String checkTheoryResultVal) {
        this.checkTheoryResultVal = checkTheoryResultVal;
    }

    public String getCheckTheoryResultVal() {
        return checkTheoryResultVal;
    }

    public void setCheckResultVal(String checkResultVal) {
        this.checkResultVal = checkResultVal;
    }

    public String getCheckResultVal() {
        return checkResultVal;
    }
}
