/*
 * Serializable holder of eleven fields, each with one getter and setter and no checks, so values
 * round-trip exactly as they were set. WarnS keeps one of these objects in its warnRjcj field.
 */
package com.example.innovation.bean;

import java.io.Serializable;

public class WarnRjcj implements Serializable {

  private String yjyy;
  /**
   * jclx, jbjb and rjcjId are Integer wrappers, so each reads back as null until it is set.
   */
  private Integer jclx;
  private Integer jbjb;
  /**
   * The String id and the Integer rjcjId are separate keys; setting one never fills the other.
   */
  private String id;
  private Integer rjcjId;
  /**
   * The accessors are getProcessatus and setProcessatus, matching the field, so property-based
   * mappers see processatus rather than the processstatus used in WarnLy and WarnXd.
   */
  private Integer processatus;
  private String processdate;
  private String processperson;
  private String processcontext;
  /**
   * warndate and processdate are raw strings, so comparing them compares characters, not times.
   */
  private String warndate;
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

  public Integer getJclx() {
    return jclx;
  }

  public void setJclx(Integer jclx) {
    this.jclx = jclx;
  }

  public Integer getJbjb() {
    return jbjb;
  }

  public void setJbjb(Integer jbjb) {
    this.jbjb = jbjb;
  }

  public Integer getRjcjId() {
    return rjcjId;
  }

  public void setRjcjId(Integer rjcjId) {
    this.rjcjId = rjcjId;
  }

  public Integer getProcessatus() {
    return processatus;
  }

  public void setProcessatus(Integer processatus) {
    this.processatus = processatus;
  }

  public String getProcessdate() {
    return processdate;
  }

  public void setProcessdate(String processdate) {
    this.processdate = processdate;
  }

  public String getProcessperson() {
    return processperson;
  }

  public void setProcessperson(String processperson) {
    this.processperson = processperson;
  }

  public String getProcesscontext() {
    return processcontext;
  }

  public void setProcesscontext(String processcontext) {
    this.processcontext = processcontext;
  }

  public String getJyd() {
    return jyd;
  }

  public void setJyd(String jyd) {
    this.jyd = jyd;
  }

  public String getWarndate() {
    return warndate;
  }

  public void setWarndate(String warndate) {
    this.warndate = warndate;
  }
}
