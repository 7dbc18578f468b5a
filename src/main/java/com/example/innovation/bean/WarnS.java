/*
 * Serializable aggregate that carries its own flat fields (id, yjyy, reason, lyrq, jbjb,
 * warnstatus, jyd, warnperson, warndate, xgzrr) alongside references to seven other holders:
 * WarnGys, WarnJkz, WarnLy, WarnBx, WarnXd, WarnRjcj and WarnPz. The accessors only store and
 * return references, so a nested object taken from a getter is the same instance held here, and
 * changes made to it show through. Nothing keeps the flat fields in step with same-named fields in
 * the nested holders.
 */
package com.example.innovation.bean;

import java.io.Serializable;

public class WarnS implements Serializable {

  /**
   * Any nested reference may be null. Java serialization writes each non-null one, so each nested
   * type must itself be serializable, or writeObject throws NotSerializableException.
   */
  private WarnGys warnGys;
  private String id;
  private String yjyy;
  private String reason;
  private String lyrq;
  /**
   * jbjb and warnstatus are Integer wrappers; an unset value is null, and unboxing it throws
   * NullPointerException.
   */
  private Integer jbjb;
  private WarnJkz warnJkz;
  private WarnLy warnLy;
  private WarnBx warnBx;
  private WarnXd warnXd;
  private WarnRjcj warnRjcj;
  private Integer warnstatus;
  private String jyd;
  private String warnperson;
  /**
   * warndate is kept as text, and the field of the same name in WarnPz is set separately from this
   * one.
   */
  private String warndate;
  private String xgzrr;
  private WarnPz warnPz;

  public  String getXgzrr() {
    return xgzrr;
  }

  public void setXgzrr(String xgzrr) {
    this.xgzrr = xgzrr;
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

  public String getReason() {
    return reason;
  }

  public void setReason(String reason) {
    this.reason = reason;
  }

  public WarnPz getWarnPz() {
    return warnPz;
  }

  public void setWarnPz(WarnPz warnPz) {
    this.warnPz = warnPz;
  }

  public WarnLy getWarnLy() {
    return warnLy;
  }

  public void setWarnLy(WarnLy warnLy) {
    this.warnLy = warnLy;
  }

  public WarnJkz getWarnJkz() {
    return warnJkz;
  }

  public void setWarnJkz(WarnJkz warnJkz) {
    this.warnJkz = warnJkz;
  }

  public WarnGys getWarnGys() {
    return warnGys;
  }

  public void setWarnGys(WarnGys warnGys) {
    this.warnGys = warnGys;
  }

  public WarnBx getWarnBx() {
    return warnBx;
  }

  public void setWarnBx(WarnBx warnBx) {
    this.warnBx = warnBx;
  }

  public WarnRjcj getWarnRjcj() {
    return warnRjcj;
  }

  public void setWarnRjcj(WarnRjcj warnRjcj) {
    this.warnRjcj = warnRjcj;
  }

  public WarnXd getWarnXd() {
    return warnXd;
  }

  public void setWarnXd(WarnXd warnXd) {
    this.warnXd = warnXd;
  }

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

  public Integer getWarnstatus() {
    return warnstatus;
  }

  public void setWarnstatus(Integer warnstatus) {
    this.warnstatus = warnstatus;
  }

  public String getJyd() {
    return jyd;
  }

  public void setJyd(String jyd) {
    this.jyd = jyd;
  }
}
