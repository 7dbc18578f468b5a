/*
 * Wraps a page of ExaminationRecordBean rows together with summary counts for the list, using
 * plain getters and setters with no logic.
 */
package com.example.innovation.bean;

import java.util.List;

public class ExaminationRecordListBean {
    /**
     * Null until set; callers reach the rows through getPageInfo().getRows(), so both steps need a
     * null check.
     */
    private PageInfo pageInfo;
    /**
     * These counts are Strings, so callers parse them before any arithmetic.
     */
    private String checkSubject;//检查企业数
    private String notSubject;//责令企业数
    private String checkUser;//检查人数
    private String passUser;//通过
    private String passSubject;

    public String getPassSubject() {
        return passSubject;
    }

    public void setPassSubject(String passSubject) {
        this.passSubject = passSubject;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public String getCheckSubject() {
        return checkSubject;
    }

    public void setCheckSubject(String checkSubject) {
        this.checkSubject = checkSubject;
    }

    public String getNotSubject() {
        return notSubject;
    }

    public void setNotSubject(String notSubject) {
        this.notSubject = notSubject;
    }

    public String getCheckUser() {
        return checkUser;
    }

    public void setCheckUser(String checkUser) {
        this.checkUser = checkUser;
    }

    public String getPassUser() {
        return passUser;
    }

    public void setPassUser(String passUser) {
        this.passUser = passUser;
    }

    /**
     * Static nested, so a PageInfo can be built without an outer instance; rows is returned as
     * stored.
     */
    public static class PageInfo {
        private List<ExaminationRecordBean> rows;

        public List<ExaminationRecordBean> getRows() {
            return rows;
        }

        public void setRows(List<ExaminationRecordBean> rows) {
            this.rows = rows;
        }
    }
}
