/*
 * Mutable serializable holder that pairs a WarnJkzUser with an id, a user_id, three Integer codes
 * and several string fields. Each getter returns its field as stored and each setter overwrites it
 * without checks, so every field stays null until it is set.
 */
package com.example.innovation.bean;

import java.io.Serializable;

public class WarnJkz implements Serializable {

  /**
   * A nested object rather than a flat copy; it is null until setUserinfo is called, so anyone
   * reading getUserinfo must check for null before reaching into it.
   */
  private WarnJkzUser userinfo;
  private String id;
  private String user_id;
  /**
   * Integer wrappers rather than int, so status, jbjb and processtatus read back as null when
   * unset, and unboxing one into an int throws NullPointerException.
   */
  private Integer status;
  private Integer jbjb;
  /**
   * Dates are kept as plain strings with no parsing or format check, so any text passes through
   * unchanged.
   */
  private String yjdate;
  private Integer processtatus;
  private String procesdate;
  private String precesperson;
  private String jyd;

  public WarnJkzUser getUserinfo() {
    return userinfo;
  }

  public void setUserinfo(WarnJkzUser userinfo) {
    this.userinfo = userinfo;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getUser_id() {
    return user_id;
  }

  public void setUser_id(String user_id) {
    this.user_id = user_id;
  }

  public Integer getStatus() {
    return status;
  }

  public void setStatus(Integer status) {
    this.status = status;
  }

  public Integer getJbjb() {
    return jbjb;
  }

  public void setJbjb(Integer jbjb) {
    this.jbjb = jbjb;
  }

  public String getYjdate() {
    return yjdate;
  }

  public void setYjdate(String yjdate) {
    this.yjdate = yjdate;
  }

  public Integer getProcesstatus() {
    return processtatus;
  }

  public void setProcesstatus(Integer processtatus) {
    this.processtatus = processtatus;
  }

  public String getProcesdate() {
    return procesdate;
  }

  public void setProcesdate(String procesdate) {
    this.procesdate = procesdate;
  }

  public String getPrecesperson() {
    return precesperson;
  }

  public void setPrecesperson(String precesperson) {
    this.precesperson = precesperson;
  }

  public String getJyd() {
    return jyd;
  }

  public void setJyd(String jyd) {
    this.jyd = jyd;
  }
}
