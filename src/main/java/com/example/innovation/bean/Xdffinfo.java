/*
 * Serializable holder of six String fields, each with one getter and setter and no checks;
 * XdffResultBean carries these objects in its rows list.
 */
package com.example.innovation.bean;

import java.io.Serializable;

public class Xdffinfo implements Serializable {
    private String id;
    private String ffmc;
    private String ffms;
    private String scm;
    /**
     * xdsj is plain text, and every field here, including id, is a String, so equality and
     * ordering go by characters; for example, "10" sorts before "9".
     */
    private String xdsj;
    private String jyd;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFfmc() {
        return ffmc;
    }

    public void setFfmc(String ffmc) {
        this.ffmc = ffmc;
    }

    public String getFfms() {
        return ffms;
    }

    public void setFfms(String ffms) {
        this.ffms = ffms;
    }

    public String getScm() {
        return scm;
    }

    public void setScm(String scm) {
        this.scm = scm;
    }

    public String getXdsj() {
        return xdsj;
    }

    public void setXdsj(String xdsj) {
        this.xdsj = xdsj;
    }

    public String getJyd() {
        return jyd;
    }

    public void setJyd(String jyd) {
        this.jyd = jyd;
    }
}
