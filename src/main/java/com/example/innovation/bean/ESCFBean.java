/*
 * Carries one spot-check record between Android components as a Parcelable. writeToParcel flattens
 * the scalar fields into a Parcel in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. Besides those fields it holds three lists of
 * inner-class items that share one shape of problem and content fields with plain accessors. Most
 * fields sit behind getters and setters, while the trailing rectification fields are public and
 * accessed directly.
 */
package com.example.innovation.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ESCFBean implements Parcelable {
    private String id;
    /**
     * A numeric state kept apart from isQualifiedName; nothing here derives one from the other, so
     * both must be set when either changes.
     */
    private int isQualified;
    private String organizationName;//点位名称
    private String dateTime;        //抽查时间
    private String userName;        //抽查人员
    private String duty;            //岗位职务
    private String isOpen;          //是否公开
    private int isPass;             //是否通过
    private String batch;           //批次号
    /**
     * Starts as "-1" on beans built with the no-argument constructor, so an unset value reads as
     * "-1" rather than null; the Parcel constructor overwrites it with whatever was written, null
     * included.
     */
    private String isPassFeedback = "-1";    //是否通过回访
    private String organizationId;  //抽查点
    private int conclusion;         //工作总结
    private String check;           //是否签字
    private String toOpen;          //展示
    private String isQualifiedName; //整改情况
    private int isShowCheckRecord;  //是否展示检查人员
    private String code;            //抽查记录单编号
    private String isSys;
    private String isType;
    private String mod1;
    private String mod2;
    private String mod3;
    private String isPrison;
    private String isManage;
    private String isPublic;
    /**
     * The three lists are not written to or read from the Parcel, so a copy rebuilt through
     * CREATOR has null for each of them.
     */
    private List<PrisonList> prisonList;
    private List<ManageList> manageList;
    private List<PublicList> publicList;
    private int checkCount;       //检查次数
    /**
     * Also left out of the Parcel, so a rebuilt copy reports 0.
     */
    private int lhfjTotal;
    /**
     * All three flags travel through the Parcel as single bytes, 1 for true and 0 for false.
     */
    private boolean showPublicity, isChecked, showHandled;
    /**
     * Public and accessed directly; it also has a getter and setter, while the four public fields
     * below have none.
     */
    public String resultHandl;  //不合格整改的结果情况
    public int isClosedFlag; //不合格事件的关闭状态（ 0：未关闭    1：关闭） 默认 0
    public int isLook;    //获取不合格事件的行为（ 0：未获取    1：获取） 默认 0
    public int isDeal;    //不合格事件整改处理状态（ 0：未整改    1：申请延期    2：整改） 默认 0
    /**
     * The last value in the Parcel, so any new field must be written and read after it in both
     * methods to keep older positions intact.
     */
    public String dealTypeName;

    /**
     * Parcelable requires this CREATOR to rebuild beans. createFromParcel hands the Parcel to the
     * Parcel constructor, and newArray returns a typed array of null slots of the requested size.
     */
    public static final Creator<ESCFBean> CREATOR = new Creator<ESCFBean>() {
        @Override
        public ESCFBean createFromParcel(Parcel in) {
            return new ESCFBean(in);
        }

        @Override
        public ESCFBean[] newArray(int size) {
            return new ESCFBean[size];
        }
    };

    public String getIsPassFeedback() {
        return isPassFeedback;
    }

    public void setIsPassFeedback(String isPassFeedback) {
        this.isPassFeedback = isPassFeedback;
    }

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

    /**
     * Returns the stored list reference itself, so a caller's changes to it show up in this bean;
     * it is null if never set or after a Parcel round trip.
     */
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
     * Parcelled as an int, written and read just after code.
     */
    public int getIsShowCheckRecord() {
        return isShowCheckRecord;
    }

    public void setIsShowCheckRecord(int isShowCheckRecord) {
        this.isShowCheckRecord = isShowCheckRecord;
    }

    /**
     * Leaves fields at null, 0 or false, except isPassFeedback, which stays "-1"; used when the
     * bean is filled through setters.
     */
    public ESCFBean() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel stores no field names,
     * so swapping two reads, for example code and isShowCheckRecord, would feed a String slot to
     * readInt and shift every later value.
     */
    public ESCFBean(Parcel in) {
        id = in.readString();
        isQualified = in.readInt();
        organizationName = in.readString();
        dateTime = in.readString();
        userName = in.readString();
        duty = in.readString();
        isOpen = in.readString();
        isPass = in.readInt();
        batch = in.readString();
        isPassFeedback = in.readString();
        organizationId = in.readString();
        conclusion = in.readInt();
        check = in.readString();
        toOpen = in.readString();
        isQualifiedName = in.readString();
        code = in.readString();
        isShowCheckRecord = in.readInt();
        isSys = in.readString();
        isType = in.readString();
        mod1 = in.readString();
        mod2 = in.readString();
        mod3 = in.readString();
        isPrison = in.readString();
        isManage = in.readString();
        isPublic = in.readString();
        // The booleans come in the order showHandled, showPublicity, isChecked, which differs from
        // their declaration order but matches writeToParcel; any non-zero byte reads back as true.
        showHandled = in.readByte() != 0;
        showPublicity = in.readByte() != 0;
        isChecked = in.readByte() != 0;
        checkCount = in.readInt();
        resultHandl = in.readString();
        isClosedFlag = in.readInt();
        isLook=in.readInt();
        isDeal=in.readInt();
        dealTypeName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(isQualified);
        dest.writeString(organizationName);
        dest.writeString(dateTime);
        dest.writeString(userName);
        dest.writeString(duty);
        dest.writeString(isOpen);
        dest.writeInt(isPass);
        dest.writeString(batch);
        dest.writeString(isPassFeedback);
        dest.writeString(organizationId);
        dest.writeInt(conclusion);
        dest.writeString(check);
        dest.writeString(toOpen);
        dest.writeString(isQualifiedName);
        dest.writeString(code);
        dest.writeInt(isShowCheckRecord);
        dest.writeString(isSys);
        dest.writeString(isType);
        dest.writeString(mod1);
        dest.writeString(mod2);
        dest.writeString(mod3);
        dest.writeString(isPrison);
        dest.writeString(isManage);
        dest.writeString(isPublic);
        // Each flag is written as 1 or 0 so that the constructor's non-zero test restores it.
        dest.writeByte((byte) (showHandled ? 1 : 0));
        dest.writeByte((byte) (showPublicity ? 1 : 0));
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeInt(checkCount);
        dest.writeString(resultHandl);
        dest.writeInt(isClosedFlag);
        dest.writeInt(isLook);
        dest.writeInt(isDeal);
        dest.writeString(dealTypeName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsQualified() {
        return isQualified;
    }

    public void setIsQualified(int isQualified) {
        this.isQualified = isQualified;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getIsPass() {
        return isPass;
    }

    public void setIsPass(int isPass) {
        this.isPass = isPass;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public int getConclusion() {
        return conclusion;
    }

    public void setConclusion(int conclusion) {
        this.conclusion = conclusion;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public String getToOpen() {
        return toOpen;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setToOpen(String toOpen) {
        this.toOpen = toOpen;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public String getIsQualifiedName() {
        return isQualifiedName;
    }

    public void setIsQualifiedName(String isQualifiedName) {
        this.isQualifiedName = isQualifiedName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIsSys() {
        return isSys;
    }

    public void setIsSys(String isSys) {
        this.isSys = isSys;
    }

    public String getIsType() {
        return isType;
    }

    public void setIsType(String isType) {
        this.isType = isType;
    }

    /**
     * Set only through setLhfjTotal; a bean rebuilt from a Parcel reports 0.
     */
    public int getLhfjTotal() {
        return lhfjTotal;
    }

    public void setLhfjTotal(int lhfjTotal) {
        this.lhfjTotal = lhfjTotal;
    }

    /**
     * Parcelled as an int and stays 0 until set.
     */
    public int getCheckCount() {
        return checkCount;
    }

    public void setCheckCount(int checkCount) {
        this.checkCount = checkCount;
    }

    public boolean isShowPublicity() {
        return showPublicity;
    }

    public void setShowPublicity(boolean showPublicity) {
        this.showPublicity = showPublicity;
    }

    /**
     * Exposes the isChecked field as isChecked() and setChecked(boolean).
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isShowHandled() {
        return showHandled;
    }

    public void setShowHandled(boolean showHandled) {
        this.showHandled = showHandled;
    }


    public String getResultHandl() {
        return resultHandl;
    }

    public void setResultHandl(String resultHandl) {
        this.resultHandl = resultHandl;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing ESCFBean and outside code
     * must create it as outer.new PrisonList(). It has the same five fields as ManageList and
     * PublicList.
     */
    public class PrisonList {
        private int problemId;
        private int type;
        private int contentId;
        private String content;
        private String createUser;

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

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

    }

    /**
     * Same fields and plain accessors as PrisonList, and also a non-static inner class that needs
     * an enclosing ESCFBean to be created.
     */
    public class ManageList {

        private int problemId;
        private int type;
        private int contentId;
        private String content;
        private String createUser;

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
     * Same five fields as PrisonList, declared in a different order, which has no effect; also a
     * non-static inner class tied to an enclosing ESCFBean.
     */
    public class PublicList {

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
}
