package com.example.innovation.bean;

public class FoodRawMaterialPurchasingListBean {
    private String id;
    private String type;//品种
    private String pDate;//采购时间
    private String chargePerson;//采购人员
    private String register;//登记人员

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getpDate() {
        return pDate;
    }

    public String getChargePerson() {
        return chargePerson;
    }

    public String getRegister() {
        return register;
    }
}
