/*
 * Models a response holding a success flag and a list of check-content rows, as in the sample JSON
 * below. Each row carries an id, a name, a text field, a nested jcfs object and two numeric ids.
 */
package com.example.innovation.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CheckContentListBean implements Serializable {

    /**
     * success : true
     * rows : [{"id":"383dd2da931a4c5590ef151cbf0ccead","name":"消毒（餐具消毒、食品刀具、餐具、盛装具等使用情况）","scm":"","jcfs":{"id":"01","name":"（一）"},"jcxsid":1,"yydid":1}]
     */

    private boolean success;
    private ArrayList<CheckContent> rows;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * rows is not created lazily, so this returns null when the response had no rows field or
     * nothing set it; callers must check for null before iterating.
     */
    public ArrayList<CheckContent> getRows() {
        return rows;
    }

    public void setRows(ArrayList<CheckContent> rows) {
        this.rows = rows;
    }

    /**
     * The class is static and Serializable so that rows can be serialized along with the outer
     * bean. Serializing a row with a non-null jcfs also requires CheckPatternListBean.CheckPattern
     * to be Serializable.
     */
    public static class CheckContent implements Serializable {
        /**
         * id : 383dd2da931a4c5590ef151cbf0ccead
         * name : 消毒（餐具消毒、食品刀具、餐具、盛装具等使用情况）
         * scm :
         * jcfs : {"id":"01","name":"（一）"}
         * jcxsid : 1
         * yydid : 1
         */

        private String id;
        private String name;
        private String scm;
        private CheckPatternListBean.CheckPattern jcfs;
        /**
         * jcxsid and yydid are Integer rather than int, so a missing value stays null, and
         * unboxing that null into an int throws NullPointerException.
         */
        private Integer jcxsid;
        private Integer yydid;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public CheckPatternListBean.CheckPattern getJcfs() {
            return jcfs;
        }

        public void setJcfs(CheckPatternListBean.CheckPattern jcfs) {
            this.jcfs = jcfs;
        }

        public Integer getJcxsid() {
            return jcxsid;
        }

        public void setJcxsid(Integer jcxsid) {
            this.jcxsid = jcxsid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }


        public String getScm() {
            return scm;
        }

        public void setScm(String scm) {
            this.scm = scm;
        }

        public Integer getYydid() {
            return yydid;
        }

        public void setYydid(Integer yydid) {
            this.yydid = yydid;
        }
    }
}
