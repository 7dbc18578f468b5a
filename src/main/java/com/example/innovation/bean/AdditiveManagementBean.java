package com.example.innovation.bean;

public class AdditiveManagementBean {
    private String typeName;//添加剂类型
    private String supplierName;//供应商
    private String productName;
    private String model;//规格
    private String productDate;//生产日期
    private String period;//保质期
    private String shoppingDate;//采购日期
    private String component;//成分
    private String img;

    public String getTypeName() {
        return typeName;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getProductName() {
        return productName;
    }

    public String getModel() {
        return model;
    }

    public String getProductDate() {
        return productDate;
    }

    public String getPeriod() {
        return period;
    }

    public String getShoppingDate() {
        return shoppingDate;
    }

    public String getComponent() {
        return component;
    }

    public String getImg() {
        return img;
    }
}
