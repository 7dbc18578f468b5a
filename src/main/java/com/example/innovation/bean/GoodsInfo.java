/*
 * Holds one goods record as fifteen fields, one of them typed with the nested Unit class, all
 * behind getter and setter pairs with no logic. GoodsInfo implements Serializable and so does
 * Unit. That matters because the dw field holds a Unit, and default serialization of a GoodsInfo
 * with a non-null Unit would otherwise throw NotSerializableException.
 */
package com.example.innovation.bean;

import java.io.Serializable;

public class GoodsInfo implements Serializable {
    private String id;
    private String scm;
    private String name;
    /**
     * The underscore names jldw_id, lbfl_id and gmt_date are matched exactly by their accessors,
     * such as getJldw_id, so any name-based mapping sees the underscores.
     */
    private String jldw_id;
    private String lbfl_id;
    private String img;
    private String lx;
    /**
     * bzq and likecount are boxed Integers that read null when unset, while price is a primitive
     * int.
     */
    private Integer bzq;
    private String bzqdw;
    private String context;
    private String gmt_date;
    private String jyd;
    private Integer likecount;
    private Unit dw;
    /**
     * Primitive int: it reads 0 when never set, so callers cannot tell a missing price from a
     * price of zero.
     */
    private int price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getScm() {
        return scm;
    }

    public void setScm(String scm) {
        this.scm = scm;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJldw_id() {
        return jldw_id;
    }

    public void setJldw_id(String jldw_id) {
        this.jldw_id = jldw_id;
    }

    public String getLbfl_id() {
        return lbfl_id;
    }

    public void setLbfl_id(String lbfl_id) {
        this.lbfl_id = lbfl_id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLx() {
        return lx;
    }

    public void setLx(String lx) {
        this.lx = lx;
    }

    public Integer getBzq() {
        return bzq;
    }

    public void setBzq(Integer bzq) {
        this.bzq = bzq;
    }

    public String getBzqdw() {
        return bzqdw;
    }

    public void setBzqdw(String bzqdw) {
        this.bzqdw = bzqdw;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getGmt_date() {
        return gmt_date;
    }

    public void setGmt_date(String gmt_date) {
        this.gmt_date = gmt_date;
    }

    public String getJyd() {
        return jyd;
    }

    public void setJyd(String jyd) {
        this.jyd = jyd;
    }

    public Integer getLikecount() {
        return likecount;
    }

    public void setLikecount(Integer likecount) {
        this.likecount = likecount;
    }

    public Unit getDw() {
        return dw;
    }

    public void setDw(Unit dw) {
        this.dw = dw;
    }

    /**
     * Static nested, so a Unit can be created without an enclosing GoodsInfo; it carries only an
     * id and a name.
     */
    public static class Unit implements Serializable{
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
