package com.example.innovation.bean;

public class DinnerPurchaseListBean {
    private String goodsName;
    private String cgcount;//采购数量
    private String dwname;//单位
    private String goodsscrq;//生产日期

    public String getGoodsName() {
        return goodsName;
    }

    public String getCgcount() {
        return cgcount;
    }

    public String getDwname() {
        return dwname;
    }

    public String getGoodsscrq() {
        return goodsscrq;
    }
}
