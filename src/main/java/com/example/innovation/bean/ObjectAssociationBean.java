package com.example.innovation.bean;

public class ObjectAssociationBean {
    private String id;
    private String stockId;
    private String stockName;
    private String stockNature;
    private String stockNatureName;
    private String stockType;
    private String stockTypeName;
    private String swichState;

    public String getId() {
        return id;
    }

    public String getStockId() {
        return stockId;
    }

    public String getStockName() {
        return stockName;
    }

    public String getStockNature() {
        return stockNature;
    }

    public String getStockNatureName() {
        return stockNatureName;
    }

    public String getStockType() {
        return stockType;
    }

    public String getStockTypeName() {
        return stockTypeName;
    }

    public String getSwichState() {
        return swichState;
    }
}
