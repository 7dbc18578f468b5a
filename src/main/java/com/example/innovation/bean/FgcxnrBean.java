/*
 * Holds a paged result with metadata, a count, a success flag and a list of rows, and prints the
 * whole tree as JSON-like text. The outer toString calls ArrayList.toString on rows, which calls
 * each Rows.toString, which in turn calls Fgjcxm.toString, so the output nests in that order. Rows
 * and Fgjcxm are inner, not static, classes, so each instance is tied to an enclosing FgcxnrBean.
 */
package com.example.innovation.bean;

import java.util.ArrayList;

public class FgcxnrBean {

    private MetaData metaData;
    /**
     * results is a separate int; nothing keeps it equal to rows.size().
     */
    private int results;
    private ArrayList<Rows> rows;
    private boolean success;

    public void setMetaData(MetaData metaData) {
        this.metaData = metaData;
    }

    public MetaData getMetaData() {
        return metaData;
    }

    public void setResults(int results) {
        this.results = results;
    }

    public int getResults() {
        return results;
    }

    public void setRows(ArrayList<Rows> rows) {
        this.rows = rows;
    }

    public ArrayList<Rows> getRows() {
        return rows;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean getSuccess() {
        return success;
    }

    /**
     * Values are inserted as they are, with no escaping, and success is wrapped in quotes, so it
     * prints as the string "true" or "false". Example: results 2, success true, and metaData and
     * rows both null give {"metaData": null,"results": 2,"rows": null,"success": "true"}.
     */
    @Override
    public String toString() {
        return "{" +
                "\"metaData\": " + metaData +
                ",\"results\": " + results +
                ",\"rows\": " + rows +
                ",\"success\": \"" + success + "\"" +
                "}";
    }


    /**
     * Inner class, so creating one needs an enclosing instance, as in outer.new Rows().
     */
    public class Rows {
        private String jcxmid;
        private String isfocus;
        private String jcnr;
        private String bh;
        private Fgjcxm fgjcxm;
        private String id;
        private String reasonBug;

        public void setJcxmid(String jcxmid) {
            this.jcxmid = jcxmid;
        }

        public String getJcxmid() {
            return jcxmid;
        }

        public void setIsfocus(String isfocus) {
            this.isfocus = isfocus;
        }

        public String getIsfocus() {
            return isfocus;
        }

        public void setJcnr(String jcnr) {
            this.jcnr = jcnr;
        }

        public String getJcnr() {
            return jcnr;
        }

        public void setBh(String bh) {
            this.bh = bh;
        }

        public String getBh() {
            return bh;
        }

        public void setFgjcxm(Fgjcxm fgjcxm) {
            this.fgjcxm = fgjcxm;
        }

        public Fgjcxm getFgjcxm() {
            return fgjcxm;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setReasonBug(String reasonBug) {
            this.reasonBug = reasonBug;
        }

        public String getReasonBug() {
            return reasonBug;
        }

        /**
         * id and jcxmid are written without quotes, so only numeric text there reads as a JSON
         * number; a null value in a quoted field prints as "null" inside quotes.
         */
        @Override
        public String toString() {
            return "{" +
                    "\"bh\": \"" + bh + "\"" +
                    ",\"fgjcxm\": " + fgjcxm +
                    ",\"id\": " + id +
                    ",\"isfocus\": \"" + isfocus + "\"" +
                    ",\"jcnr\": \"" + jcnr + "\"" +
                    ",\"jcxmid\":" + jcxmid +
                    ",\"reasonBug\": \"" + reasonBug + "\"" +
                    "}";
        }
    }

    public class Fgjcxm {
        private String link;
        private String projectName;

        public void setLink(String link) {
            this.link = link;
        }

        public String getLink() {
            return link;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getProjectName() {
            return projectName;
        }

        /**
         * Example: link null and projectName A give {"link": "null","projectName": "A"}.
         */
        @Override
        public String toString() {
            return "{" +
                    "\"link\": \"" + link + "\"" +
                    ",\"projectName\": \"" + projectName + "\"" +
                    "}";
        }
    }


}
