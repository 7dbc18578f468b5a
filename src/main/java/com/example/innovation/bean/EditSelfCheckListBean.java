/*
 * Groups the data for one record as a plain container, with three nested static types for a result
 * object, a signer entry and a rule entry. Some fields are private with getter/setter pairs, and
 * the rest are public with no accessors, so callers reach the two groups differently. No method
 * computes or checks anything. Each accessor only stores or returns its field, so every value
 * comes from whoever fills the object.
 */
package com.example.innovation.bean;

import java.util.List;

public class EditSelfCheckListBean {
    private String id;
    private String userName;
    private String job;
    private String yydName;
    private String createTime;
    /**
     * Public String fields with no accessors; nothing here restricts what text they hold.
     */
    public String isManage;
    public String isPublic;
    public String isPrison;
    /**
     * These counts are Strings, not numbers, so callers must parse them before any arithmetic and
     * must deal with null or non-numeric text themselves.
     */
    private String importantNum;
    private String commonlyNum;
    private String bugImportantNum;
    private String bugCommonlyNum;
    private String importantcon;
    private String commonlycon;
    private String batch;
    public String score;
    public String total;
    public String principalSignatureImg;
    /**
     * The three public lists start as null and nothing here creates an empty list, so readers must
     * check for null before iterating.
     */
    public List<CheckDetailMo.HandoverMo> manageList;
    public List<CheckDetailMo.HandoverMo> publicList;
    public List<CheckDetailMo.HandoverMo> prisonList;
    public String titleError;
    /**
     * Single nested result object, null until some caller assigns it.
     */
    public ResultMo problemResultDrat;
    public String bjfScore;
    public String problemId;
    public String resultHandl;
    public String resultHandleOption;
    public List<SpecialListMo> problemResultContentSpecialVoList;
    public List<CheckerMo> problemResultSignatureVos;
    /**
     * Starts at 0 because it is a primitive int, whereas isDefaultLevel below is an Integer that
     * stays null when never set, so unboxing it needs a null check first.
     */
    private int isQualified = 0;
    private Integer isDefaultLevel;
    private List<RuleListMo> ruleList;
    private String explain;
    private String isQualifiedName;
    private String address;
    public String checkFoodBatch;
    public String expiredFoodBatch;
    public String peopleEatingNumber;
    public String monitorBranchNumber;
    public String healthCertificatesLack;
    public String expiredFoodWeight;
    /**
     * Three public String fields declared together; they have no accessors and nothing links their
     * values.
     */
    public String mod1, mod2, mod3;
    /**
     * Primitive, so it reads 0 when never set; RuleListMo has its own templateType and nothing
     * here keeps the two equal.
     */
    public int templateType;
    /**
     * Static nested, so it can be built without an outer instance; conclusion and isQualified are
     * Integer and may be null, while isClosedFlag is an int that defaults to 0.
     */
    public static class ResultMo {
        public String image;
        public String explain;
        public String gzbt;
        public String principalSignatureImg;
        public String publicity;
        public String programmeDay;
        public Integer conclusion;
        public Integer isQualified;
        public String isQualifiedName;
        public int isClosedFlag;
    }
    /**
     * Static nested signer entry; id is a String, while userOrganizationId and problemResultId are
     * primitive longs that read 0, not null, when unset.
     */
    public static class CheckerMo {
        public String id;
        public String name;
        public String typeName;
        public String signatureImg;//检查人
        public long userOrganizationId;
        public long problemResultId;
    }
    /**
     * Static nested rule entry whose private fields all have getter/setter pairs; the numeric
     * fields default to 0 and templateId to null.
     */
    public static class RuleListMo {
        private long id;
        private int isDefault;
        private int status;
        private int templateRuleLevel;
        private String templateId;
        private String templateRuleName;
        private int templateType;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getTemplateRuleLevel() {
            return templateRuleLevel;
        }

        public void setTemplateRuleLevel(int templateRuleLevel) {
            this.templateRuleLevel = templateRuleLevel;
        }

        public String getTemplateRuleName() {
            return templateRuleName;
        }

        public void setTemplateRuleName(String templateRuleName) {
            this.templateRuleName = templateRuleName;
        }

        public String getTemplateId() {
            return templateId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public int getTemplateType() {
            return templateType;
        }

        public void setTemplateType(int templateType) {
            this.templateType = templateType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }
    }

    /**
     * Returns the stored list itself, so changes made through the returned list show up in this
     * bean.
     */
    public List<EditSelfCheckListBean.RuleListMo> getRuleList() {
        return ruleList;
    }

    public void setRuleList(List<EditSelfCheckListBean.RuleListMo> ruleList) {
        this.ruleList = ruleList;
    }
    public Integer getIsDefaultLevel() {
        return isDefaultLevel;
    }

    public void setIsDefaultLevel(Integer isDefaultLevel) {
        this.isDefaultLevel = isDefaultLevel;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getIsQualifiedName() {
        return isQualifiedName;
    }

    public void setIsQualifiedName(String isQualifiedName) {
        this.isQualifiedName = isQualifiedName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getImportantNum() {
        return importantNum;
    }

    public void setImportantNum(String importantNum) {
        this.importantNum = importantNum;
    }

    public String getCommonlyNum() {
        return commonlyNum;
    }

    public void setCommonlyNum(String commonlyNum) {
        this.commonlyNum = commonlyNum;
    }

    public String getBugImportantNum() {
        return bugImportantNum;
    }

    public void setBugImportantNum(String bugImportantNum) {
        this.bugImportantNum = bugImportantNum;
    }

    public String getBugCommonlyNum() {
        return bugCommonlyNum;
    }

    public void setBugCommonlyNum(String bugCommonlyNum) {
        this.bugCommonlyNum = bugCommonlyNum;
    }

    public String getImportantcon() {
        return importantcon;
    }

    public void setImportantcon(String importantcon) {
        this.importantcon = importantcon;
    }

    public String getCommonlycon() {
        return commonlycon;
    }

    public void setCommonlycon(String commonlycon) {
        this.commonlycon = commonlycon;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getYydName() {
        return yydName;
    }

    public void setYydName(String yydName) {
        this.yydName = yydName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public int getIsQualified() {
        return isQualified;
    }

    public void setIsQualified(int isQualified) {
        this.isQualified = isQualified;
    }
}
