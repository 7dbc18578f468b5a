/*
 * Serializable holder of ten fields, eight Strings and two Integers, each exposed through one
 * getter and setter with no validation. WarnS refers to one of these objects through its warnXd
 * field.
 */
package com.example.innovation.bean;

import java.io.Serializable;

public class WarnXd implements Serializable {

  private String id;
  private String yjyy;
  /**
   * bjdate and processdate are raw strings, so comparing them compares characters, not points in
   * time.
   */
  private String bjdate;
  private String yjms;
  /**
   * jbjb and processstatus stay null until they are set, and unboxing either into an int before
   * that throws NullPointerException.
   */
  private Integer jbjb;
  private String processperson;
  private String processdate;
  private String processopinion;
  private Integer processstatus;
  private String jyd;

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

  public String getBjdate() {
    return bjdate;
  }

  public void setBjdate(String bjdate) {
    this.bjdate = bjdate;
  }

  public String getYjms() {
    return yjms;
  }

  public void setYjms(String yjms) {
    this.yjms = yjms;
  }

  public Integer getJbjb() {
    return jbjb;
  }

  public void setJbjb(Integer jbjb) {
    this.jbjb = jbjb;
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

  public Integer getProcessstatus() {
    return processstatus;
  }

  public void setProcessstatus(Integer processstatus) {
    this.processstatus = processstatus;
  }

  public String getJyd() {
    return jyd;
  }

  public void setJyd(String jyd) {
    this.jyd = jyd;
  }
}
