/*
 * Plain record of one order's details. It holds check information, a company's name, address,
 * licence, Lxr and phone, four punish*Content texts, a punishDays value, back address and method,
 * and a reforming count. Every field is private, with a matching getter and setter that store and
 * return the value unchanged, so any formatting or default is left to the caller.
 */
package com.example.innovation.bean;

public class OrderDetailBean {
    /**
     * checkTime is a string; no code here parses or validates it as a date.
     */
    private String checkTime;
    private String createUserName;
    private String checkNames;
    private String companyName;
    private String companyAddr;
    private String companyLicence;
    private String companyLxr;
    private String companyTel;
    /**
     * The four punish*Content strings are independent; nothing here orders, joins or requires
     * them.
     */
    private String punishPhenomenonContent;
    private String punishRegulationsContent;
    private String punishBehaviorContent;
    private String punishBasisContent;
    /**
     * Unlike reformingCount, punishDays is held as a string, so it must be parsed before any
     * number arithmetic. A non-numeric value would make Integer.parseInt throw.
     */
    private String punishDays;
    private String backAddr;
    private String backMethod;
    /**
     * Because this is an int, an unset count reads 0 and cannot be told apart from a real 0.
     * setReformingCount accepts any int, negatives included, without checks.
     */
    private int reformingCount;

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    /**
     * createUserName and checkNames are separate strings. checkNames is one string, not a list, so
     * no splitting happens here.
     */
    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getCheckNames() {
        return checkNames;
    }

    public void setCheckNames(String checkNames) {
        this.checkNames = checkNames;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyAddr() {
        return companyAddr;
    }

    public void setCompanyAddr(String companyAddr) {
        this.companyAddr = companyAddr;
    }

    public String getCompanyLicence() {
        return companyLicence;
    }

    public void setCompanyLicence(String companyLicence) {
        this.companyLicence = companyLicence;
    }

    public String getCompanyLxr() {
        return companyLxr;
    }

    public void setCompanyLxr(String companyLxr) {
        this.companyLxr = companyLxr;
    }

    public String getCompanyTel() {
        return companyTel;
    }

    public void setCompanyTel(String companyTel) {
        this.companyTel = companyTel;
    }

    public String getPunishPhenomenonContent() {
        return punishPhenomenonContent;
    }

    public void setPunishPhenomenonContent(String punishPhenomenonContent) {
        this.punishPhenomenonContent = punishPhenomenonContent;
    }

    public String getPunishRegulationsContent() {
        return punishRegulationsContent;
    }

    public void setPunishRegulationsContent(String punishRegulationsContent) {
        this.punishRegulationsContent = punishRegulationsContent;
    }

    public String getPunishBehaviorContent() {
        return punishBehaviorContent;
    }

    public void setPunishBehaviorContent(String punishBehaviorContent) {
        this.punishBehaviorContent = punishBehaviorContent;
    }

    public String getPunishBasisContent() {
        return punishBasisContent;
    }

    public void setPunishBasisContent(String punishBasisContent) {
        this.punishBasisContent = punishBasisContent;
    }

    public String getPunishDays() {
        return punishDays;
    }

    public void setPunishDays(String punishDays) {
        this.punishDays = punishDays;
    }

    public String getBackAddr() {
        return backAddr;
    }

    public void setBackAddr(String backAddr) {
        this.backAddr = backAddr;
    }

    public String getBackMethod() {
        return backMethod;
    }

    public void setBackMethod(String backMethod) {
        this.backMethod = backMethod;
    }

    public int getReformingCount() {
        return reformingCount;
    }

    public void setReformingCount(int reformingCount) {
        this.reformingCount = reformingCount;
    }
}
