/*
 * Wraps a list response: a success flag plus an ArrayList of StockGoods rows. Each row is a stock
 * entry with a goods object, dates as strings and counts as boxed Floats. Both classes implement
 * Serializable, so a whole response can be written out as long as every row's fields can be. Each
 * accessor only reads or writes one field, so nothing here computes or checks counts.
 */
package com.example.innovation.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class StockGoodsListBean implements Serializable{

    /**
     * success is a primitive that starts false, so a response built without setting it reads as
     * unsuccessful; rows stays null until set.
     */
    private boolean success;
    private ArrayList<StockGoods> rows;

    public boolean isSuccess() {
        return success;
    }
    public void setSuccess(boolean success) {
        this.success = success;
    }
    public ArrayList<StockGoods> getRows() {
        return rows;
    }
    public void setRows(ArrayList<StockGoods> rows) {
        this.rows = rows;
    }

    public static class StockGoods implements Serializable{
        private Float ckcount;
        /**
         * goods is held by reference. Serializing a row with non-null goods needs GoodsInfo to be
         * Serializable, or ObjectOutputStream throws NotSerializableException.
         */
        private GoodsInfo goods;
        private String scrqdate;
        /**
         * kcstatus is a boxed Integer that is null until set, so comparing it with == against an
         * int unboxes it and throws on null.
         */
        private Integer kcstatus;
        private String bzqjydate;
        /**
         * The counts are Float, not float, so an absent value stays null. Arithmetic on one, or
         * reading it into a float, unboxes it and throws NullPointerException when it is null.
         */
        private Float gqcount, jjgqcount, rkcount;
        private String goodsId, jyd, id, dwname;
        /**
         * visible is the only field with an initializer, so it is true for each newly constructed
         * row; a row read back by Java serialization keeps the value it had when written.
         */
        private boolean visible=true;

        public boolean isVisible() {
            return visible;
        }
        public void setVisible(boolean visible) {
            this.visible = visible;
        }
        public String getId() {
            return id;
        }
        public void setId(String id) {
            this.id = id;
        }
        public String getGoodsId() {
            return goodsId;
        }
        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }
        public Float getRkcount() {
            return rkcount;
        }
        public void setRkcount(Float rkcount) {
            this.rkcount = rkcount;
        }
        public Float getCkcount() {
            return ckcount;
        }
        public void setCkcount(Float ckcount) {
            this.ckcount = ckcount;
        }
        public String getBzqjydate() {
            return bzqjydate;
        }
        public void setBzqjydate(String bzqjydate) {
            this.bzqjydate = bzqjydate;
        }
        public String getScrqdate() {
            return scrqdate;
        }
        public void setScrqdate(String scrqdate) {
            this.scrqdate = scrqdate;
        }
        public Float getGqcount() {
            return gqcount;
        }
        public void setGqcount(Float gqcount) {
            this.gqcount = gqcount;
        }
        public Float getJjgqcount() {
            return jjgqcount;
        }
        public void setJjgqcount(Float jjgqcount) {
            this.jjgqcount = jjgqcount;
        }
        public Integer getKcstatus() {
            return kcstatus;
        }
        public void setKcstatus(Integer kcstatus) {
            this.kcstatus = kcstatus;
        }
        public String getJyd() {
            return jyd;
        }
        public void setJyd(String jyd) {
            this.jyd = jyd;
        }
        public String getDwname() {
            return dwname;
        }
        public void setDwname(String dwname) {
            this.dwname = dwname;
        }
        public GoodsInfo getGoods() {
            return goods;
        }
        public void setGoods(GoodsInfo goods) {
            this.goods = goods;
        }
    }
}
