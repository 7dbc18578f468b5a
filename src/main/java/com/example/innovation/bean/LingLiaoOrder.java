/*
 * Holds five header fields as plain Serializable state. They have the same names and types as in
 * LingDan, without its id, ewmimg and ewmcode, and the accessors store and return values
 * unchanged.
 */
package com.example.innovation.bean;

import java.io.Serializable;

public class LingLiaoOrder implements Serializable {

    private String lldate;
    private String zdperson;
    private String zdperson_id;
    /**
     * This is an Integer, so an unset djstatus stays null instead of 0.
     */
    private Integer djstatus;
    private String jyd;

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

    public String getJyd() {
        return jyd;
    }

    public void setJyd(String jyd) {
        this.jyd = jyd;
    }
}
