/*
 * Wraps a list of supplier records together with a separate data object of type SafeInfo, both
 * stored and returned as given. Each supplier is a GysInfo holding six text fields behind plain
 * accessors.
 */
package com.example.innovation.bean;

import java.util.List;

/**
 * 配料供应商
 */
public class Ingredients {

    private SafeInfo data;

    /**
     * The field has the same name as the nested type; getGysInfo and setGysInfo pass the list
     * reference itself, so changes made to the list through either side are shared.
     */
    private List<GysInfo> GysInfo;

    public List<GysInfo> getGysInfo() {
        return GysInfo;
    }

    public void setGysInfo(List<GysInfo> gysInfo) {
        GysInfo = gysInfo;
    }

    /**
     * Declared without static, so each GysInfo belongs to an enclosing Ingredients instance and
     * new ones can only be created through one, as in outer.new GysInfo().
     */
    public class GysInfo {
        /***
         * 供应商名称
        */
        private String gysmc;
        /***
         * 供应商资质
         */
        private String gyszj;
        /***
         * 生产许可证号
        */
        private String scxkzh;
        /***
         * 	许可证
         */
        private String xukez;
        /***
         * 营业执照
        */
        private String yyzz;
        /***
         * 营业执照图片
        */
        private String yyzzImg;

        public String getYyzz() {
            return yyzz;
        }

        public void setYyzz(String yyzz) {
            this.yyzz = yyzz;
        }

        public String getGysmc() {
            return gysmc;
        }

        public void setGysmc(String gysmc) {
            this.gysmc = gysmc;
        }

        public String getScxkzh() {
            return scxkzh;
        }

        public void setScxkzh(String scxkzh) {
            this.scxkzh = scxkzh;
        }

        public String getYyzzImg() {
            return yyzzImg;
        }

        public void setYyzzImg(String yyzzImg) {
            this.yyzzImg = yyzzImg;
        }

        public String getGyszj() {
            return gyszj;
        }

        public void setGyszj(String gyszj) {
            this.gyszj = gyszj;
        }

        public String getXukez() {
            return xukez;
        }

        public void setXukez(String xukez) {
            this.xukez = xukez;
        }
    }

    public SafeInfo getData() {
        return data;
    }

    public void setData(SafeInfo data) {
        this.data = data;
    }
}
