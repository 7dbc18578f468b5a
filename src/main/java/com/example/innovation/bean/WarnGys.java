/*
 * Holds one warning record tied to a supplier through gys_id, as a Serializable bean with the same
 * kinds of fields as WarnBx. Each accessor only reads or writes its own field, so no field is
 * derived from another and unset values come back as null.
 */
package com.example.innovation.bean;

import java.io.Serializable;

public class WarnGys implements Serializable {
    private String id;//      --主键
    private String yjms;//      --报警描述
    private String bjdate;//      --报警时间
    /**
     * getGys_id and setGys_id keep the underscore, so the bean property derived from them is also
     * named gys_id.
     */
    private String gys_id;//      --供应商id
    /**
     * jbjb and processtatus are boxed Integers that return null when unset. Unboxing either one to
     * int throws NullPointerException.
     */
    private Integer jbjb;//      --紧急级别
    private Integer processtatus;//      --处理状态
    /**
     * Times are strings with no parsing. procesdate is set separately from processtatus, and
     * nothing here keeps the two in step.
     */
    private String procesdate;//      --处理时间
    private String processopinion;//      --处理意见
    private String precesperson;//      --处理人
    private String jyd;//      --经营点
    private String yjyy;//预警原因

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
    public String getGys_id() {
        return gys_id;
    }
    public void setGys_id(String gys_id) {
        this.gys_id = gys_id;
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
    public String getProcessopinion() {
        return processopinion;
    }
    public void setProcessopinion(String processopinion) {
        this.processopinion = processopinion;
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
