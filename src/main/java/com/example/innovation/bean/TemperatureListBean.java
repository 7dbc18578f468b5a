/*
 * Holds one monitored storage point: qualified temperature and humidity bounds, latest readings as
 * strings, device details and warning flags. Most accessors only store or return a field.
 * getHumidity and getEnergy substitute a value when the reading is absent, so callers get text
 * they can show without a null check. isEnergyWarn is an int field exposed through an Integer
 * getter and two setter overloads.
 */
package com.example.innovation.bean;

public class TemperatureListBean {
    private String id;
    private String wkname;//仓库名称
    private String wktongdao;//仓库通道名称
    /**
     * The range bounds are ints that default to 0, while the temperature and humidity readings are
     * strings. Any comparison against these bounds needs the reading parsed first.
     */
    private int wkstartvalue;//仓库温度合格值开始
    private int wkendvalue;//仓库温度合格值结束
    private int sdstartval;//湿度合格值开始
    private int sdendval;//湿度合格值结束
    private String wkcgqnum;//仓库采集器唯一编号
    /**
     * The interval is a double, unlike the int bounds, so fractional values are kept.
     */
    private double wkwdtime;//仓库采集时间间隔
    private String jyd;//自定义仓库经营类别 经营电合格值
    private String realtime;
    private String humidity;
    private String status;
    private String energy;//经营电
    private String updateTime;
    private String createTime;
    private String deviceId;
    private String temperature;
    private int isEnergyWarn;
    private int isTemWarn;
    private int deviceType;
    private String warnEnergy;
    private String manufactory;
    private String deviceTypeName;
    private String stockNature;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWkname() {
        return wkname;
    }

    public void setWkname(String wkname) {
        this.wkname = wkname;
    }

    public String getWktongdao() {
        return wktongdao;
    }

    public void setWktongdao(String wktongdao) {
        this.wktongdao = wktongdao;
    }

    public int getWkstartvalue() {
        return wkstartvalue;
    }

    public void setWkstartvalue(int wkstartvalue) {
        this.wkstartvalue = wkstartvalue;
    }

    public int getWkendvalue() {
        return wkendvalue;
    }

    public void setWkendvalue(int wkendvalue) {
        this.wkendvalue = wkendvalue;
    }

    public int getSdendval() {
        return sdendval;
    }

    public void setSdendval(int sdendval) {
        this.sdendval = sdendval;
    }

    public int getSdstartval() {
        return sdstartval;
    }

    public void setSdstartval(int sdstartval) {
        this.sdstartval = sdstartval;
    }

    public String getWkcgqnum() {
        return wkcgqnum;
    }

    public void setWkcgqnum(String wkcgqnum) {
        this.wkcgqnum = wkcgqnum;
    }

    public double getWkwdtime() {
        return wkwdtime;
    }

    public void setWkwdtime(double wkwdtime) {
        this.wkwdtime = wkwdtime;
    }

    public String getJyd() {
        return jyd;
    }

    public void setJyd(String jyd) {
        this.jyd = jyd;
    }

    public String getRealtime() {
        return realtime;
    }

    public void setRealtime(String realtime) {
        this.realtime = realtime;
    }

    /**
     * Replaces an empty or null humidity with "0" in the field itself, so the change persists.
     * After one call on a null value, the field and every later call hold "0" until setHumidity
     * writes again.
     */
    public String getHumidity() {
        // Testing "".equals first is null-safe, so a null value falls through to the second test
        // instead of throwing.
        if("".equals(humidity)||humidity==null){
            humidity = "0";
        }
        return humidity;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Unlike getHumidity, a null energy becomes "" only in the returned value, and the field stays
     * null. An empty string is returned as is.
     */
    public String getEnergy() {
        if(energy==null)return "";
        return energy;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    /**
     * Autoboxes the int field, so this never returns null; an unset value comes back as 0.
     */
    public Integer getIsEnergyWarn() {
        return isEnergyWarn;
    }

    /**
     * Unboxes its argument, so the argument must be non-null; passing a null Integer throws
     * NullPointerException.
     */
    public void setIsEnergyWarn(Integer isEnergyWarn) {
        this.isEnergyWarn = isEnergyWarn;
    }
    /**
     * Given an int argument, Java picks this exact-match overload over the Integer one. Both
     * overloads write the same field.
     */
    public void setIsEnergyWarn(int isEnergyWarn) {
        this.isEnergyWarn = isEnergyWarn;
    }

    public int getIsTemWarn() {
        return isTemWarn;
    }

    public void setIsTemWarn(int isTemWarn) {
        this.isTemWarn = isTemWarn;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getWarnEnergy() {
        return warnEnergy;
    }

    public void setWarnEnergy(String warnEnergy) {
        this.warnEnergy = warnEnergy;
    }

    public String getManufactory() {
        return manufactory;
    }

    public void setManufactory(String manufactory) {
        this.manufactory = manufactory;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public String getStockNature() {
        return stockNature;
    }

    public void setStockNature(String stockNature) {
        this.stockNature = stockNature;
    }
}
