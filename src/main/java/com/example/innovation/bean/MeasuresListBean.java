package com.example.innovation.bean;

public class MeasuresListBean {
    private String id;
    private String sCode;
    private String litigant;//当事人
    private String measure;//强制措施
    private String lawUser;//执法人员
    private String beginTime;

    public String getId() {
        return id;
    }

    public String getsCode() {
        return sCode;
    }

    public String getLitigant() {
        return litigant;
    }

    public String getMeasure() {
        return measure;
    }

    public String getLawUser() {
        return lawUser;
    }

    public String getBeginTime() {
        return beginTime;
    }
}
