/*
 * Holds one record's header values as plain Serializable state; each field is null until its
 * setter runs and is returned unchanged by its getter. LingDanDetailBean carries one instance in
 * its cgd field. LingLiaoOrder repeats five of these fields, without id, ewmimg and ewmcode.
 */
package com.example.innovation.bean;

import java.io.Serializable;

public class LingDan implements Serializable {
    private String id;
    private String lldate;
    private String zdperson;
    private String zdperson_id;
    /**
     * This is an Integer, so an unset djstatus is null. Comparing it with == against another
     * Integer tests identity, so use equals, or unbox only after a null check.
     */
    private Integer djstatus;
    private String ewmimg;
    private String ewmcode;
    private String jyd;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLldate() {
        return lldate;
    }

    public void setLldate(String lldate) {
        this.lldate = lldate;
    }

    public String getZdperson() {
        return zdperson;
    }

    public void setZdperson(String zdperson) {
        this.zdperson = zdperson;
    }

    public String getZdperson_id() {
        return zdperson_id;
    }

    public void setZdperson_id(String zdperson_id) {
        this.zdperson_id = zdperson_id;
    }

    public Integer getDjstatus() {
        return djstatus;
    }

    public void setDjstatus(Integer djstatus) {
        this.djstatus = djstatus;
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
