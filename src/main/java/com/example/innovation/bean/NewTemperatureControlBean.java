package com.example.innovation.bean;

public class NewTemperatureControlBean {
    private String id;
    private String deviceId;
    private String wkname;
    private String deviceTypeName;
    private String manufactory;
    private String stockNature;
    private String wkwdtime;//温度
    private Double wkstartvalue;
    private Double wkendvalue;
    private String humidity;
    private Double sdstartval;
    private Double sdendval;
    private String energy;//电量
    private String warnEnergy;

    public String getId() {
        return id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getWkname() {
        return wkname;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public String getManufactory() {
        return manufactory;
    }

    public String getStockNature() {
        return stockNature;
    }

    public String getWkwdtime() {
        return wkwdtime;
    }

    public Double getWkstartvalue() {
        return wkstartvalue;
    }

    public Double getWkendvalue() {
        return wkendvalue;
    }

    public String getHumidity() {
        return humidity;
    }

    public Double getSdstartval() {
        return sdstartval;
    }

    public Double getSdendval() {
        return sdendval;
    }

    public String getEnergy() {
        return energy;
    }

    public String getWarnEnergy() {
        return warnEnergy;
    }
}
