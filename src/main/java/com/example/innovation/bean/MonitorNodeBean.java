/*
 * Plain serializable record for one node. It holds connection-style strings, two boxed Integer
 * values and two lists, each exposed through getters and setters that store and return references
 * directly. No method derives or checks one field from another.
 */
package com.example.innovation.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MonitorNodeBean implements Serializable {

    private String id;
    private String jdname;
    private String jdip;
    private String jdprot;
    private String scm;
    private String jdpwd;
    private String jcuser;

    /**
     * This is a boxed Integer, so it is null until set, and unboxing a null into an int throws
     * NullPointerException. Its accessors keep the m in their names: getmRender and setmRender.
     */
    private Integer mRender;

    public Integer getmRender() {
        return mRender;
    }

    public void setmRender(Integer mRender) {
        this.mRender = mRender;
    }

    /**
     * Also a boxed Integer, with the same null rule as mRender.
     */
    private Integer jdnumber;
    private String nwport;
    private String jyd_id;
    private String nwip;
    /**
     * The getter hands back the stored ArrayList itself, so changes a caller makes to it change
     * this object. Until the setter is called it is null.
     */
    private ArrayList<Hklist> hklist;

    public ArrayList<Hklist> getHklist() {
        return hklist;
    }

    public void setHklist(ArrayList<Hklist> hklist) {
        this.hklist = hklist;
    }

    public String getNwport() {
        return nwport;
    }

    public void setNwport(String nwport) {
        this.nwport = nwport;
    }

    public String getNwip() {
        return nwip;
    }

    public void setNwip(String nwip) {
        this.nwip = nwip;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJdname() {
        return jdname;
    }

    public void setJdname(String jdname) {
        this.jdname = jdname;
    }

    public String getJdip() {
        return jdip;
    }

    public void setJdip(String jdip) {
        this.jdip = jdip;
    }

    public String getJdprot() {
        return jdprot;
    }

    public void setJdprot(String jdprot) {
        this.jdprot = jdprot;
    }

    public String getJcuser() {
        return jcuser;
    }

    public void setJcuser(String jcuser) {
        this.jcuser = jcuser;
    }

    public String getJdpwd() {
        return jdpwd;
    }

    public void setJdpwd(String jdpwd) {
        this.jdpwd = jdpwd;
    }

    public Integer getJdnumber() {
        return jdnumber;
    }

    public void setJdnumber(Integer jdnumber) {
        this.jdnumber = jdnumber;
    }

    public String getScm() {
        return scm;
    }

    public void setScm(String scm) {
        this.scm = scm;
    }

    public String getJyd_id() {
        return jyd_id;
    }

    public void setJyd_id(String jyd_id) {
        this.jyd_id = jyd_id;
    }

    public List<String> getScmList() {
        return scmList;
    }

    public void setScmList(List<String> scmList) {
        this.scmList = scmList;
    }

    /**
     * scmList and the single scm string are set separately; nothing here builds one from the
     * other.
     */
    private List<String> scmList;
}
