/*
 * Serializable holder of thirteen String and Integer fields, with a getter and setter for each
 * that store values unchanged. WarnS refers to one through warnPz and shares names such as
 * warndate, warnstatus, warnperson, xgzrr and reason. Nothing here copies values between the two
 * objects, so same-named fields can differ.
 */
package com.example.innovation.bean;

import java.io.Serializable;

public class WarnPz implements Serializable {

  private String id;
  private String yjyy;
  private String lyrq;
  private String pzgys;
  private String xgzrr;
  /**
   * warndate is plain text; it is not parsed and no format is enforced.
   */
  private String warndate;
  /**
   * warnstatus, jbjb, lyzt and treatment are nullable Integers, so any code that unboxes them must
   * handle null first or it throws NullPointerException.
   */
  private Integer warnstatus;
  private Integer jbjb;
  private String warnperson;
  private Integer lyzt;
  private String jyd;
  private Integer treatment;
  /**
   * reason is free text with no length or content check.
   */
  private String reason;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getYjyy() {
    return yjyy;
  }

  public void setYjyy(String yjyy) {
    this.yjyy = yjyy;
  }

  public String getLyrq() {
    return lyrq;
  }

  public void setLyrq(String lyrq) {
    this.lyrq = lyrq;
  }

  public Integer getJbjb() {
    return jbjb;
  }

  public void setJbjb(Integer jbjb) {
    this.jbjb = jbjb;
  }

  public Integer getLyzt() {
    return lyzt;
  }

  public void setLyzt(Integer lyzt) {
    this.lyzt = lyzt;
  }

  public String getPzgys() {
    return pzgys;
  }

  public void setPzgys(String pzgys) {
    this.pzgys = pzgys;
  }

  public String getXgzrr() {
    return xgzrr;
  }

  public void setXgzrr(String xgzrr) {
    this.xgzrr = xgzrr;
  }

  public Integer getWarnstatus() {
    return warnstatus;
  }

  public void setWarnstatus(Integer warnstatus) {
    this.warnstatus = warnstatus;
  }

  public String getWarndate() {
    return warndate;
  }

  public void setWarndate(String warndate) {
    this.warndate = warndate;
  }

  public String getWarnperson() {
    return warnperson;
  }

  public void setWarnperson(String warnperson) {
    this.warnperson = warnperson;
  }

  public String getJyd() {
    return jyd;
  }

  public void setJyd(String jyd) {
    this.jyd = jyd;
  }

  public Integer getTreatment() {
    return treatment;
  }

  public void setTreatment(Integer treatment) {
    this.treatment = treatment;
  }

  public String getReason() {
    return reason;
  }

  public void setReason(String reason) {
    this.reason = reason;
  }
}
