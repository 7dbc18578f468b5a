/*
 * Holds one dinner purchase ledger entry as six plain strings. The getters and setters store and
 * return values unchanged with no defaults, so any field never set reads as null.
 */
package com.example.innovation.bean;

public class DinnerPurchaseLedgerListBean {
    /**
     * cgdate is kept as text; nothing here parses or checks it as a date.
     */
    private String cgdate;
    private String cguser;
    private String creatUser;
    private String dtlName;
    /**
     * id and recordId are separate strings; setting one leaves the other untouched.
     */
    private String id;
    private String recordId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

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

    public String getCreatUser() {
        return creatUser;
    }

    public void setCreatUser(String creatUser) {
        this.creatUser = creatUser;
    }

    public String getDtlName() {
        return dtlName;
    }

    public void setDtlName(String dtlName) {
        this.dtlName = dtlName;
    }
}
