/*
 * Holds one record of eleven fields, nine Strings and two Integers, behind getters and setters
 * with no validation. It implements Serializable, and String and Integer are both serializable, so
 * default Java serialization covers every field.
 */
package com.example.innovation.bean;

import java.io.Serializable;

public class GonghuoDan implements Serializable {
    private String id;
    private String cgdate;
    /**
     * Boxed Integer: it is null when never set, and assigning that to an int throws
     * NullPointerException on unboxing, so check it before any numeric use.
     */
    private Integer cgck;
    private String cgrkperson;
    private String cgpzimg;
    private String cggysid;
    /**
     * cggysid and cggys are separate fields; setting one does not update the other.
     */
    private String cggys;
    /**
     * Also a nullable Integer; no allowed set of values is defined here, so any int, or null, is
     * accepted.
     */
    private Integer cgrkstatus;
    private String ewmimg;
    private String ewmcode;
    private String jyd;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCgdate() {
        return cgdate;
    }

    public void setCgdate(String cgdate) {
        this.cgdate = cgdate;
    }

    public Integer getCgck() {
        return cgck;
    }

    public void setCgck(Integer cgck) {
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

    public String getEwmimg() {
        return ewmimg;
    }

    public void setEwmimg(String ewmimg) {
        this.ewmimg = ewmimg;
    }

    public String getEwmcode() {
        return ewmcode;
    }

    public void setEwmcode(String ewmcode) {
        this.ewmcode = ewmcode;
    }

    public String getJyd() {
        return jyd;
    }

    public void setJyd(String jyd) {
        this.jyd = jyd;
    }
}
