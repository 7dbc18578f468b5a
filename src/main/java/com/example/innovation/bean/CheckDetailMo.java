/*
 * Holds one detail record as a serializable value object: mostly public String and int fields, a
 * few private ones, and plain getters and setters that store and return them unchanged. The one
 * accessor that adds a rule is CheckSignMo.getSignatureImg. Nested types carry the list parts:
 * CheckSignMo for signer entries, three same-shaped note types (PrisonList, ManageList,
 * PublicList), and ScoerVo for two count strings. No method reads another field, and no call order
 * is required. PrisonList, ManageList, PublicList and ScoerVo are inner classes, so creating one
 * needs an existing CheckDetailMo.
 */
package com.example.innovation.bean;

import com.example.innovation.utils.Util;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 巡检明细Mo
 */
public class CheckDetailMo implements Serializable{

    /**
     * sys, sys2 and sys3 have no accessors in this class, so they are read and written only
     * through the public fields, and read as 0 until assigned.
     */
    public int sys2;
    public int sys3;
    public int sys;
    public String isShowCheckRecord;
    public String resultHandl;
    /**
     * Private int, so a new object reports 0 from getCheckCount until setCheckCount is called.
     */
    private int checkCount;
    public String image; //      图片
    public String modelName; //  模型名称
    public String newUserName;
    public String templateName; // 模板名称
    private String isQualifiedName;
    public String id;         //       id
    public String yydName;
    public String fzrtel;      //     电话号码
    public String fzr;          //    负责人
    public String permitnumber;     // 许可证号
    public String dizhi;        //   地址
    public String relname;
    public String userName;
    public String conclusion;
    public String programmeDay;
    public String countNum;
    public String importantcon;
    public String commonlycon;
    public String importantNum;
    public String important;
    public String commonlyNum;
    public String commonly;
    public String bugImportantNum;
    public String reasonableNum;
    public String createTime;
    public String explain;
    public String job;
    public String batch;
    public String bugCommonlyNum;
    public String reasonable;
    /**
     * Like sys, every String field from here through total has no accessor and is null until code
     * assigns the public field.
     */
    public String checkFoodBatch;
    public String expiredFoodBatch;
    public String expiredFoodWeight;
    public String score;
    public String healthCertificatesLack;
    public String peopleEatingNumber;
    public String publicity;
    public String total;
    /**
     * Being an int, this reads 0 on any object whose setter was never called.
     */
    private int isShowResolveFlag; // 0不显示 1显示
    public String principalSignatureImg; // 负责人签名
    /**
     * Has no accessor here. It stays null rather than empty until assigned, so iterate it only
     * after a null check.
     */
    public List<CheckSignMo> userOrganizationList;
    private String resolveUser;
    private String resolveDate;
    /**
     * Boxed Integer rather than int, so getResultResolve returns null until set. Unboxing that
     * result into an int throws NullPointerException.
     */
    private Integer resultResolve;
    public String bjfScore;

    public String monitorBranchNumber;
    private String templateType;
    private String organizationId;

    /**
     * Public int with no accessor here, so it defaults to 0 and is reached only as a field.
     */
    public int isClosedFlag;
    public List<SpecialListMo> problemResultContentSpecialVoList;
    public String gzbt;

    /**
     * The three note lists use distinct nested types with identical fields, so a PrisonList entry
     * cannot be added to manageList or publicList. Each setter keeps the list reference it is
     * given, so later changes the caller makes to that list show through the getter.
     */
    private List<PrisonList> prisonList;
    private List<ManageList> manageList;
    private List<PublicList> publicList;

    /**
     * The scoerVo field is declared further down. Java lets a method use a field declared later in
     * the class body.
     */
    public ScoerVo getScoerVo() {
        return scoerVo;
    }

    public void setScoerVo(ScoerVo scoerVo) {
        this.scoerVo = scoerVo;
    }

    /**
     * Public as well as exposed through getScoerVo and setScoerVo, so direct writes and setter
     * calls change the same reference.
     */
    public ScoerVo scoerVo;

    /**
     * Static nested type, so it can be created without a CheckDetailMo. Unlike the other nested
     * types here, it does not implement Serializable and has no accessors.
     */
    public static class HandoverMo {
        public int contentId;
        public String content;
    }

    /**
     * Static nested type holding one signer entry; it can be built on its own without an outer
     * object. Both long ids default to 0 until set.
     */
    public static class CheckSignMo implements Serializable {

        private long id;
        private String name;
        private String signatureImg;
        private long sysUserId;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getSysUserId() {
            return sysUserId;
        }

        public void setSysUserId(long sysUserId) {
            this.sysUserId = sysUserId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns an empty string whenever Util.isEmpty reports the stored image as empty, and
         * otherwise the stored value itself. The setter stores what it receives unchanged, so the
         * substitution happens on every read.
         */
        public String getSignatureImg() {
            return Util.isEmpty(signatureImg) ? "" : signatureImg;
        }

        public void setSignatureImg(String signatureImg) {
            this.signatureImg = signatureImg;
        }
    }

    public String getGzbt() {
        return gzbt;
    }

    public void setGzbt(String gzbt) {
        this.gzbt = gzbt;
    }

    public String getIsShowCheckRecord() {
        return isShowCheckRecord;
    }

    public void setIsShowCheckRecord(String isShowCheckRecord) {
        this.isShowCheckRecord = isShowCheckRecord;
    }

    public int getCheckCount() {
        return checkCount;
    }

    public void setCheckCount(int checkCount) {
        this.checkCount = checkCount;
    }

    public String getIsQualifiedName() {
        return isQualifiedName;
    }

    public void setIsQualifiedName(String isQualifiedName) {
        this.isQualifiedName = isQualifiedName;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getResolveDate() {
        return resolveDate;
    }

    public void setResolveDate(String resolveDate) {
        this.resolveDate = resolveDate;
    }

    public String getResolveUser() {
        return resolveUser;
    }

    public void setResolveUser(String resolveUser) {
        this.resolveUser = resolveUser;
    }

    public int getIsShowResolveFlag() {
        return isShowResolveFlag;
    }

    public void setIsShowResolveFlag(int isShowResolveFlag) {
        this.isShowResolveFlag = isShowResolveFlag;
    }

    public Integer getResultResolve() {
        return resultResolve;
    }

    public void setResultResolve(Integer resultResolve) {
        this.resultResolve = resultResolve;
    }

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public String getId() {
        return id;
    }

    public String getPrincipalSignatureImg() {
        return principalSignatureImg;
    }

    public void setPrincipalSignatureImg(String principalSignatureImg) {
        this.principalSignatureImg = principalSignatureImg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYydName() {
        return yydName;
    }

    public void setYydName(String yydName) {
        this.yydName = yydName;
    }

    public String getFzrtel() {
        return fzrtel;
    }

    public void setFzrtel(String fzrtel) {
        this.fzrtel = fzrtel;
    }

    public String getFzr() {
        return fzr;
    }

    public void setFzr(String fzr) {
        this.fzr = fzr;
    }

    public String getPermitnumber() {
        return permitnumber;
    }

    public void setPermitnumber(String permitnumber) {
        this.permitnumber = permitnumber;
    }

    public String getDizhi() {
        return dizhi;
    }

    public void setDizhi(String dizhi) {
        this.dizhi = dizhi;
    }

    public String getRelname() {
        return relname;
    }

    public void setRelname(String relname) {
        this.relname = relname;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getConclusion() {
        return conclusion;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }

    public String getProgrammeDay() {
        return programmeDay;
    }

    public void setProgrammeDay(String programmeDay) {
        this.programmeDay = programmeDay;
    }

    public String getCountNum() {
        return countNum;
    }

    public void setCountNum(String countNum) {
        this.countNum = countNum;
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

    public String getImportantNum() {
        return importantNum;
    }

    public void setImportantNum(String importantNum) {
        this.importantNum = importantNum;
    }

    public String getImportant() {
        return important;
    }

    public void setImportant(String important) {
        this.important = important;
    }

    public String getCommonlyNum() {
        return commonlyNum;
    }

    public void setCommonlyNum(String commonlyNum) {
        this.commonlyNum = commonlyNum;
    }

    public String getCommonly() {
        return commonly;
    }

    public void setCommonly(String commonly) {
        this.commonly = commonly;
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

    public String getReasonableNum() {
        return reasonableNum;
    }

    public void setReasonableNum(String reasonableNum) {
        this.reasonableNum = reasonableNum;
    }

    public String getReasonable() {
        return reasonable;
    }

    public void setReasonable(String reasonable) {
        this.reasonable = reasonable;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    /**
     * Returns the public field check, which is declared further down in the class.
     */
    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getNewUserName() {
        return newUserName;
    }

    public void setNewUserName(String newUserName) {
        this.newUserName = newUserName;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    /**
     * Public and accessed through getCheck and setCheck, so both paths update the same int, which
     * defaults to 0.
     */
    public int check;

    public String getHandleExplain() {
        return handleExplain;
    }

    public void setHandleExplain(String handleExplain) {
        this.handleExplain = handleExplain;
    }

    /**
     * Private, and reachable only through getHandleExplain and setHandleExplain above it.
     */
    private String handleExplain;

    /**
     * Three independent private strings. None of the accessors below derives one from another.
     */
    private String mod1;
    private String mod2;
    private String mod3;

    public String getMod1() {
        return mod1;
    }

    public void setMod1(String mod1) {
        this.mod1 = mod1;
    }

    public String getMod2() {
        return mod2;
    }

    public void setMod2(String mod2) {
        this.mod2 = mod2;
    }

    public String getMod3() {
        return mod3;
    }

    public void setMod3(String mod3) {
        this.mod3 = mod3;
    }

    public List<PrisonList> getPrisonList() {
        return prisonList;
    }

    public void setPrisonList(List<PrisonList> prisonList) {
        this.prisonList = prisonList;
    }

    public List<ManageList> getManageList() {
        return manageList;
    }

    public void setManageList(List<ManageList> manageList) {
        this.manageList = manageList;
    }

    public List<PublicList> getPublicList() {
        return publicList;
    }

    public void setPublicList(List<PublicList> publicList) {
        this.publicList = publicList;
    }

    /**
     * Non-static inner class, so it must be created with an existing CheckDetailMo (outer.new
     * PrisonList()). It keeps a reference to that object, and Java serialization writes the
     * enclosing CheckDetailMo along with it. int fields read 0 until set.
     */
    public class PrisonList implements Serializable {
        private int contentId;
        private String content;
        private int problemId;
        private String createUser;
        private int type;

        public void setContentId(int contentId) {
            this.contentId = contentId;
        }

        public int getContentId() {
            return contentId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public void setProblemId(int problemId) {
            this.problemId = problemId;
        }

        public int getProblemId() {
            return problemId;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }


    /**
     * Same five fields and accessors as PrisonList but a separate type, so values cannot be passed
     * between the two without copying field by field.
     */
    public class ManageList implements Serializable {
        private int contentId;
        private String content;
        private int problemId;
        private String createUser;
        private int type;

        public void setContentId(int contentId) {
            this.contentId = contentId;
        }

        public int getContentId() {
            return contentId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public void setProblemId(int problemId) {
            this.problemId = problemId;
        }

        public int getProblemId() {
            return problemId;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }


    /**
     * Third copy of the PrisonList shape, held in publicList. It has the same inner-class
     * construction and serialization rules.
     */
    public class PublicList implements Serializable {
        private int contentId;
        private String content;
        private int problemId;
        private String createUser;
        private int type;

        public void setContentId(int contentId) {
            this.contentId = contentId;
        }

        public int getContentId() {
            return contentId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public void setProblemId(int problemId) {
            this.problemId = problemId;
        }

        public int getProblemId() {
            return problemId;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }


    /**
     * isPrison -（监管人备注）
     * isManage - （管理人备注）
     * isPublic  - （公共备注）
     */

    private String isPrison;
    private String isManage;
    private String isPublic;

    /**
     * isPrison, isManage and isPublic are Strings, not booleans, so their accessors are getIsX and
     * setIsX. Each is null until set.
     */
    public String getIsPrison() {
        return isPrison;
    }

    public void setIsPrison(String isPrison) {
        this.isPrison = isPrison;
    }

    public String getIsManage() {
        return isManage;
    }

    public void setIsManage(String isManage) {
        this.isManage = isManage;
    }

    public String getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    /**
     * Inner class like PrisonList, so it needs an enclosing CheckDetailMo to be created. Both
     * counts are Strings, so no numeric parsing happens here.
     */
    public class ScoerVo implements Serializable {

        private String yearCount;

        public String getYearCount() {
            return yearCount;
        }

        public void setYearCount(String yearCount) {
            this.yearCount = yearCount;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        /**
         * Declared after the accessors that use it, which Java permits inside a class body.
         */
        private String count;
    }
}
