/*
 * Pairs a data object with a list of WasteInfo entries, each a nested bean of five private String
 * fields. The outer class only stores and returns these references, and both start as null.
 */
package com.example.innovation.bean;

import java.util.List;

public class KWTF {
        private SafeInfo data;
        public SafeInfo getData() {
                return data;
        }
        public void setData(SafeInfo data) {
                this.data = data;
        }

        // field name matches the serialized key
        private List<WasteInfo> WasteInfo;

        public List<WasteInfo> getWasteInfo() {
                return WasteInfo;
        }

        /**
         * Here the name WasteInfo refers to the field, because Java prefers a variable over a type
         * in an expression. The list is stored by reference, so later changes the caller makes to
         * it show through getWasteInfo.
         */
        public void setWasteInfo(List<WasteInfo> wasteInfo) {
                WasteInfo = wasteInfo;
        }

        /**
         * Declared non-static, so each instance keeps a hidden reference to an enclosing KWTF and
         * can only be created from one, as in outer.new WasteInfo().
         */
        public class WasteInfo {

                private String scxkzh;

                public String getScxkzh() {
                        return scxkzh;
                }

                public void setScxkzh(String scxkzh) {
                        this.scxkzh = scxkzh;
                }

                public String getYyzz() {
                        return yyzz;
                }

                public void setYyzz(String yyzz) {
                        this.yyzz = yyzz;
                }

                public String getGyszj() {
                        return gyszj;
                }

                public void setGyszj(String gyszj) {
                        this.gyszj = gyszj;
                }

                public String getGysmc() {
                        return gysmc;
                }

                public void setGysmc(String gysmc) {
                        this.gysmc = gysmc;
                }

                public String getYyzzImg() {
                        return yyzzImg;
                }

                public void setYyzzImg(String yyzzImg) {
                        this.yyzzImg = yyzzImg;
                }

                private String xukez;

                public String getXukez() {
                        return xukez;
                }

                public void setXukez(String xukez) {
                        this.xukez = xukez;
                }

                private String yyzz;
                private String gyszj;
                private String gysmc;
                private String yyzzImg;
        }
}
