/*
 * Holds nine string fields with pass-through getters and setters. No value is parsed, checked or
 * derived from another, so each getter returns exactly what its setter stored, null included.
 */
package com.example.innovation.bean;

public class DinnerPurchaseLedgerDetailBean {
    private String cgdate;
    private String cguser;
    private String ghname;
    private String dtlName;
    /**
     * The accessors keep this exact spelling, getStaus and setStaus, so any code that looks them
     * up by name must use it.
     */
    private String staus;
    private String explain;
    private String cgpzimg;
    /**
     * A String, so any sum or comparison needs parsing that handles null or non-numeric text.
     */
    private String total;
    /**
     * The accessors keep this exact spelling, getCreatUser and setCreatUser. It is stored apart
     * from cguser, and the class never fills one from the other.
     */
    private String creatUser;//编辑人
    public String getCgdate() {
        return cgdate;
    }

    public void setCgdate(String cgdate) {
        this.cgdate = cgdate;
    }

    public String getCguser() {
        return cguser;
    }

    public void setCguser(String cguser) {
        this.cguser = cguser;
    }

    public String getGhname() {
        return ghname;
    }

    public void setGhname(String ghname) {
        this.ghname = ghname;
    }

    public String getDtlName() {
        return dtlName;
    }

    public void setDtlName(String dtlName) {
        this.dtlName = dtlName;
    }

    public String getStaus() {
        return staus;
    }

    public void setStaus(String staus) {
        this.staus = staus;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getCgpzimg() {
        return cgpzimg;
    }

    public void setCgpzimg(String cgpzimg) {
        this.cgpzimg = cgpzimg;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getCreatUser() {
        return creatUser;
    }

    public void setCreatUser(String creatUser) {
        this.creatUser = creatUser;
    }
}
