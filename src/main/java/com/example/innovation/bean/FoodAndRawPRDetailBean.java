package com.example.innovation.bean;

public class FoodAndRawPRDetailBean {
    private String pDate;//采购时间
    private String register;//登记人员
    private String chargePerson;//采购人员
    private String type;
    private int staus;
    private String explains;
    private String ticketImgs;
    private int total;//采购明细条数

    public String getpDate() {
        return pDate;
    }

    public String getRegister() {
        return register;
    }

    public String getChargePerson() {
        return chargePerson;
    }

    public String getType() {
        return type;
    }

    public int getStaus() {
        return staus;
    }

    public String getExplains() {
        return explains;
    }

    public String getTicketImgs() {
        return ticketImgs;
    }

    public int getTotal() {
        return total;
    }
}
