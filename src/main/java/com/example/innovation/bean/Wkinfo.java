/*
 * Serializable holder of eleven fields, five Strings and six Integers, each with a plain getter
 * and setter; WkResultBean carries these objects in its rows list.
 */
package com.example.innovation.bean;

import java.io.Serializable;

public class Wkinfo implements Serializable {
    private String id;
    private String wkcgqnum;
    private String wkname;
    /**
     * realtime is text, not a time type, so it is returned exactly as it was set.
     */
    private String realtime;
    /**
     * Integer wrappers let each numeric field be null; unboxing a null, as in int h =
     * info.getHumidity(), throws NullPointerException.
     */
    private Integer humidity;
    private Integer wkwdtime;
    /**
     * Start and end values are independent fields; nothing checks that wkstartvalue is at most
     * wkendvalue, and the same holds for sdstartval and sdendval.
     */
    private Integer wkstartvalue;
    private Integer wkendvalue;
    private Integer sdstartval;
    private Integer sdendval;
    /**
     * energy is a String while the other readings are Integers, so it must be parsed before any
     * arithmetic.
     */
    private String energy;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWkcgqnum() {
        return wkcgqnum;
    }

    public void setWkcgqnum(String wkcgqnum) {
        this.wkcgqnum = wkcgqnum;
    }

    public String getWkname() {
        return wkname;
    }

    public void setWkname(String wkname) {
        this.wkname = wkname;
    }

    public String getRealtime() {
        return realtime;
    }

    public void setRealtime(String realtime) {
        this.realtime = realtime;
    }

    public Integer getHumidity() {
        return humidity;
    }

    public void setHumidity(Integer humidity) {
        this.humidity = humidity;
    }

    public Integer getWkwdtime() {
        return wkwdtime;
    }

    public void setWkwdtime(Integer wkwdtime) {
        this.wkwdtime = wkwdtime;
    }

    public Integer getWkstartvalue() {
        return wkstartvalue;
    }

    public void setWkstartvalue(Integer wkstartvalue) {
        this.wkstartvalue = wkstartvalue;
    }

    public Integer getWkendvalue() {
        return wkendvalue;
    }

    public void setWkendvalue(Integer wkendvalue) {
        this.wkendvalue = wkendvalue;
    }

    public Integer getSdstartval() {
        return sdstartval;
    }

    public void setSdstartval(Integer sdstartval) {
        this.sdstartval = sdstartval;
    }

    public Integer getSdendval() {
        return sdendval;
    }

    public void setSdendval(Integer sdendval) {
        this.sdendval = sdendval;
    }

    public String getEnergy() {
        return energy;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }
}
