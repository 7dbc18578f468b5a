/*
 * Holds one goods warning record as a Serializable bean: which goods, when and why the warning
 * arose, its urgency, and how and by whom it was handled. Every accessor only reads or writes its
 * own field. No status is derived from the processing fields here.
 */
package com.example.innovation.bean;

import java.io.Serializable;

public class WarnBx implements Serializable {
    private String id;// --报警表主键id
    private String goodsId;// --商品id
    /**
     * Dates are plain strings, with no parsing or format check here.
     */
    private String yjdate;// --预警日期
    private String yjms;// --预警描述
    /**
     * jbjb is a boxed Integer, so getJbjb returns null for a record with no level. Switching on
     * that value or unboxing it to int then throws NullPointerException.
     */
    private Integer jbjb;// --紧急级别（1：特急2：加急3：紧急）
    private String xgzrr;// --相关责任人
    private String processperson;// --处理人
    private String processdate;// --处理时间
    private String processopinion;// --处理意见
    /**
     * processstatus is boxed like jbjb. The processing fields are independent: setting
     * processstatus does not fill processdate or processperson, so those must be set as well.
     */
    private Integer processstatus;//--处理状态（0：未处理1：已处理）
    private String jyd;// --经营点
    private String goodname;//--商品名称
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

    public String getGoodsId() {
        return goodsId;
    }
    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
    public String getYjdate() {
        return yjdate;
    }
    public void setYjdate(String yjdate) {
        this.yjdate = yjdate;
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
    public String getXgzrr() {
        return xgzrr;
    }
    public void setXgzrr(String xgzrr) {
        this.xgzrr = xgzrr;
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
    public String getGoodname() {
        return goodname;
    }
    public void setGoodname(String goodname) {
        this.goodname = goodname;
    }
}
