/*
 * Serializable holder of thirteen fields that mix String and Integer values. Each field has one
 * plain getter and setter pair, with no validation or derived values. Every field starts as null,
 * and WarnS keeps one of these objects in its warnLy field.
 */
package com.example.innovation.bean;

import java.io.Serializable;

public class WarnLy implements Serializable {

  /**
   * The String id and the Integer lyrecordId are separate identifiers, and setting one never fills
   * the other; a null lyrecordId is distinct from zero.
   */
  private String id;
  private String yjyy;
  private String lyrq;
  /**
   * jbjb, lyzt and lycc are Integer wrappers, so an unset value stays null, and auto-unboxing it
   * into an int throws NullPointerException.
   */
  private Integer jbjb;
  private Integer lyzt;
  private Integer lycc;
  private String xgzrr;
  private Integer lyrecordId;
  private String processperson;
  /**
   * Kept as raw text, so comparing or sorting by processdate compares characters, not dates.
   */
  private String processdate;
  private String processopinion;
  private String jyd;
  /**
   * Like the other codes, processstatus is nullable and is not checked against any range.
   */
  private Integer processstatus;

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

  public Integer getLycc() {
    return lycc;
  }

  public void setLycc(Integer lycc) {
    this.lycc = lycc;
  }

  public String getXgzrr() {
    return xgzrr;
  }

  public void setXgzrr(String xgzrr) {
    this.xgzrr = xgzrr;
  }

  public Integer getLyrecordId() {
    return lyrecordId;
  }

  public void setLyrecordId(Integer lyrecordId) {
    this.lyrecordId = lyrecordId;
  }

  public String getProcessperson() {
    return processperson;
  }

  public void setProcessperson(String processperson) {
    this.processperson = processperson;
  }

  public String getProcessdate() {
    return processdate;
  }

  public void setProcessdate(String processdate) {
    this.processdate = processdate;
  }

  public String getProcessopinion() {
    return processopinion;
  }

  public void setProcessopinion(String processopinion) {
    this.processopinion = processopinion;
  }

  public String getJyd() {
    return jyd;
  }

  public void setJyd(String jyd) {
    this.jyd = jyd;
  }

  public Integer getProcessstatus() {
    return processstatus;
  }

  public void setProcessstatus(Integer processstatus) {
    this.processstatus = processstatus;
  }
}
