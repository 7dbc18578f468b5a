/*
 * Serializable holder of four String fields with plain accessors. count is held as text, so a
 * caller that needs a number must parse it and handle null or non-numeric values.
 */
package com.example.innovation.bean;

import java.io.Serializable;

public class WarnR implements Serializable {

  private String jyjb;
  private String yjname;
  private String count;
  private String ywname;

  public String getJyjb() {
    return jyjb;
  }

  public void setJyjb(String jyjb) {
    this.jyjb = jyjb;
  }

  public String getYjname() {
    return yjname;
  }

  public void setYjname(String yjname) {
    this.yjname = yjname;
  }

  public String getCount() {
    return count;
  }

  public void setCount(String count) {
    this.count = count;
  }

  public String getYwname() {
    return ywname;
  }

  public void setYwname(String ywname) {
    this.ywname = ywname;
  }
}
