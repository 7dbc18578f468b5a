/*
 * Groups a success flag, one LingDan header in cgd and a list of LingDanDetail lines in xqlist
 * into one Serializable object. No code ties the header to the lines; each LingDanDetail carries
 * its own cg_id and jyd values. All three fields are set and read independently through plain
 * accessors.
 */
package com.example.innovation.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class LingDanDetailBean implements Serializable {
    /**
     * Defaults to false until setSuccess(true) runs.
     */
    private boolean success;

    private LingDan cgd;
    private ArrayList<LingDanDetail> xqlist;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public LingDan getCgd() {
        return cgd;
    }

    public void setCgd(LingDan cgd) {
        this.cgd = cgd;
    }

    /**
     * Returns the list itself, or null if it was never set; edits made through the returned list
     * change this bean.
     */
    public ArrayList<LingDanDetail> getXqlist() {
        return xqlist;
    }

    public void setXqlist(ArrayList<LingDanDetail> xqlist) {
        this.xqlist = xqlist;
    }

    /**
     * LingLiaoOrderDetail holds five of these seven fields, lacking cg_id and dwname.
     */
    public static class LingDanDetail implements Serializable {
        private String cg_id;
        private String hpname;
        private String jyd;
        private String goods_id;
        private String hpscrq;
        private String dwname;
        /**
         * This is a Float wrapper, so it may be null, and unboxing a null to float throws
         * NullPointerException.
         */
        private Float hpnumber;

        public String getCg_id() {
            return cg_id;
        }

        public void setCg_id(String cg_id) {
            this.cg_id = cg_id;
        }

        public String getDwname() {
            return dwname;
        }

        public void setDwname(String dwname) {
            this.dwname = dwname;
        }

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
}
