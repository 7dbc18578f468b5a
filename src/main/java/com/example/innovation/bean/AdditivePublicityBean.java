/*
 * Holds six String fields, each with a plain getter and setter and no validation, so any field
 * that was never set reads as null.
 */
package com.example.innovation.bean;

public class AdditivePublicityBean {

    private String scxkzh;
    private String gysmc;
    private String gyszj;
    private String xukez;
    /**
     * yyzz and yyzzImg are separate fields, and setting one leaves the other unchanged.
     */
    private String yyzz;
    private String yyzzImg;

    public String getScxkzh() {
        return scxkzh;
    }

    public void setScxkzh(String scxkzh) {
        this.scxkzh = scxkzh;
    }

    public String getGysmc() {
        return gysmc;
    }

    public void setGysmc(String gysmc) {
        this.gysmc = gysmc;
    }

    public String getGyszj() {
        return gyszj;
    }

    public void setGyszj(String gyszj) {
        this.gyszj = gyszj;
    }

    public String getXukez() {
        return xukez;
    }

    public void setXukez(String xukez) {
        this.xukez = xukez;
    }

    public String getYyzz() {
        return yyzz;
    }

    public void setYyzz(String yyzz) {
        this.yyzz = yyzz;
    }

    public String getYyzzImg() {
        return yyzzImg;
    }

    public void setYyzzImg(String yyzzImg) {
        this.yyzzImg = yyzzImg;
    }
}
