/*
 * Serializable record of one order: string fields, one boxed Integer status and the two ewm
 * fields, each with a plain getter and setter.
 */
package com.example.innovation.bean;

import java.io.Serializable;

public class PurchaseOrder implements Serializable {
    private String cgdate;

    private String cgck;

    private String cgrkperson;

    /**
     * cgpzimg is a single string, not a list, and no code here checks its form.
     */
    private String cgpzimg;

    /**
     * cggysid and cggys are stored separately. Setting one does not update the other, so they can
     * disagree.
     */
    private String cggysid;

    private String cggys;

    /**
     * This is a boxed Integer, so it is null until set, and unboxing a null into an int throws
     * NullPointerException. The class attaches no meaning to its values.
     */
    private Integer cgrkstatus;

    private String jyd;

    private String ewmcode;//二维码名称

    private String ewmimg;//二维码地址


    public String getCgdate() {
        return cgdate;
    }

    public void setCgdate(String cgdate) {
        this.cgdate = cgdate;
    }

    public String getCgck() {
        return cgck;
    }

    public void setCgck(String cgck) {
        this.cgck = cgck;
    }

    public String getCgrkperson() {
        return cgrkperson;
    }

    public void setCgrkperson(String cgrkperson) {
        this.cgrkperson = cgrkperson;
    }

    public String getCgpzimg() {
        return cgpzimg;
    }

    public void setCgpzimg(String cgpzimg) {
        this.cgpzimg = cgpzimg;
    }

    public String getCggysid() {
        return cggysid;
    }

    public void setCggysid(String cggysid) {
        this.cggysid = cggysid;
    }

    public String getCggys() {
        return cggys;
    }

    public void setCggys(String cggys) {
        this.cggys = cggys;
    }

    public Integer getCgrkstatus() {
        return cgrkstatus;
    }

    public void setCgrkstatus(Integer cgrkstatus) {
        this.cgrkstatus = cgrkstatus;
    }

    public String getJyd() {
        return jyd;
    }

    public void setJyd(String jyd) {
        this.jyd = jyd;
    }

    public String getEwmcode() {
        return ewmcode;
    }

    public void setEwmcode(String ewmcode) {
        this.ewmcode = ewmcode;
    }

    public String getEwmimg() {
        return ewmimg;
    }

    public void setEwmimg(String ewmimg) {
        this.ewmimg = ewmimg;
    }
}
