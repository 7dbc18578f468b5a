/*
 * Wraps a list response as a success flag and an ArrayList of Supplier rows, in the same shape as
 * StockGoodsListBean. Both classes are Serializable and hold plain data. Each accessor only reads
 * or writes one field, so an unset field comes back as null.
 */
package com.example.innovation.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SupplierListBean implements Serializable{

    /**
     * success starts false, and rows is null until setRows is called, so a caller reading rows
     * must handle null.
     */
    private boolean success;
    private ArrayList<Supplier> rows;

    public boolean isSuccess() {
        return success;
    }
    public void setSuccess(boolean success) {
        this.success = success;
    }
    public ArrayList<Supplier> getRows() {
        return rows;
    }
    public void setRows(ArrayList<Supplier> rows) {
        this.rows = rows;
    }

    public static class Supplier implements Serializable{
        /**
         * staus, yydid and id are boxed Integers that stay null when absent. Unboxing any of them
         * to int, as in getId() + 1, throws NullPointerException.
         */
        private Integer staus, yydid, id;
        /**
         * Times are kept as strings, so sorting or comparing them depends on the text format that
         * is stored.
         */
        private String gyszjtime, createtime, fzr, gysdz, gysmc, fzrtel, gyszj;
        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }
        public String getFzr() {
            return fzr;
        }
        public void setFzr(String fzr) {
            this.fzr = fzr;
        }
        public String getFzrtel() {
            return fzrtel;
        }
        public void setFzrtel(String fzrtel) {
            this.fzrtel = fzrtel;
        }
        public String getGysdz() {
            return gysdz;
        }

        public void setGysdz(String gysdz) {
            this.gysdz = gysdz;
        }

        public String getGysmc() {
            return gysmc;
        }

        public void setGysmc(String gysmc) {
            this.gysmc = gysmc;
        }

        public String getGyszj() {
            return gyszj;
        }

        public void setGyszj(String gyszj) {
            this.gyszj = gyszj;
        }

        public String getGyszjtime() {
            return gyszjtime;
        }

        public void setGyszjtime(String gyszjtime) {
            this.gyszjtime = gyszjtime;
        }

        public Integer getStaus() {
            return staus;
        }

        public void setStaus(Integer staus) {
            this.staus = staus;
        }

        public Integer getYydid() {
            return yydid;
        }

        public void setYydid(Integer yydid) {
            this.yydid = yydid;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
