package com.example.innovation.bean;

public class PurchaseDetailMo {
    public String goodsName;
    public String cgcount;//采购数量
    public String dwname;//单位
    public String goodsscrq;//生产日期
}
