/*
 * Holds five String properties of one Xdxminfo record behind plain getters and setters, and
 * implements Serializable so a whole record can go through Java serialization.
 */
package com.example.innovation.bean;

import java.io.Serializable;

/**
 * Nothing is checked or defaulted: each setter stores its argument as given, null included, and
 * each getter returns that same reference.
 */
public class Xdxminfo implements Serializable {
    private String id;
    private String xdxm;
    private String xdsj;
    private String scm;
    private String jyd;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getXdxm() {
        return xdxm;
    }

    public void setXdxm(String xdxm) {
        this.xdxm = xdxm;
    }

    public String getXdsj() {
        return xdsj;
    }

    public void setXdsj(String xdsj) {
        this.xdsj = xdsj;
    }

    public String getScm() {
        return scm;
    }

    public void setScm(String scm) {
        this.scm = scm;
    }

    public String getJyd() {
        return jyd;
    }

    public void setJyd(String jyd) {
        this.jyd = jyd;
    }
}
