/*
 * Holds one line's five values as plain Serializable state. They match
 * LingDanDetailBean.LingDanDetail's fields of the same names, without cg_id and dwname; setters
 * store and getters return values unchanged.
 */
package com.example.innovation.bean;

import java.io.Serializable;

public class LingLiaoOrderDetail implements Serializable {

    private String goods_id;
    private String hpname;
    private String hpscrq;
    private String jyd;
    /**
     * This Float may be null, so check it before unboxing to a primitive to avoid a
     * NullPointerException.
     */
    private Float hpnumber;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getHpname() {
        return hpname;
    }

    public void setHpname(String hpname) {
        this.hpname = hpname;
    }

    public Float getHpnumber() {
        return hpnumber;
    }

    public void setHpnumber(Float hpnumber) {
        this.hpnumber = hpnumber;
    }

    public String getHpscrq() {
        return hpscrq;
    }

    public void setHpscrq(String hpscrq) {
        this.hpscrq = hpscrq;
    }

    public String getJyd() {
        return jyd;
    }

    public void setJyd(String jyd) {
        this.jyd = jyd;
    }
}
