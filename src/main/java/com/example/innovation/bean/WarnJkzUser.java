/*
 * Serializable holder for three string fields, each read and written through a plain getter and
 * setter; a WarnJkz refers to one through its userinfo field.
 */
package com.example.innovation.bean;

import java.io.Serializable;

public class WarnJkzUser implements Serializable {

  private String relname;
  private String jkz;
  private String sex;

  public String getRelname() {
    return relname;
  }

  public void setRelname(String relname) {
    this.relname = relname;
  }

  public String getJkz() {
    return jkz;
  }

  public void setJkz(String jkz) {
    this.jkz = jkz;
  }

  public String getSex() {
    return sex;
  }

  public void setSex(String sex) {
    this.sex = sex;
  }
}
