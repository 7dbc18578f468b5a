package com.example.innovation.bean;

public class MeasuresDetailBean {
    private String code;
    private String litigant;
    private String address;
    private String person;
    private String phone;
    private String card;
    private String suspected;
    private String regulations;
    private String measure;
    private String beginTime;
    private String endTime;
    private String lawUser;
    private String sendWay;
    private String sendAddress;
    private String postalcode;

    public String getCode() {
        return code;
    }

    public String getLitigant() {
        return litigant;
    }

    public String getAddress() {
        return address;
    }

    public String getPerson() {
        return person;
    }

    public String getPhone() {
        return phone;
    }

    public String getCard() {
        return card;
    }

    public String getSuspected() {
        return suspected;
    }

    public String getRegulations() {
        return regulations;
    }

    public String getMeasure() {
        return measure;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getLawUser() {
        return lawUser;
    }

    public String getSendWay() {
        return sendWay;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public String getPostalcode() {
        return postalcode;
    }
}
