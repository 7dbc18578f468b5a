/*
 * Holds one LegerUseModel record as twenty String fields and turns five of its code fields into
 * display text. Codes in fuelType, fuelState, packType, packUnit and stockUnit are stored as
 * strings like "1" and mapped by the Str/String methods, while every other field passes through a
 * plain getter and setter. The mapping methods read only the current field value, so they reflect
 * the last setter call and can be called in any order.
 */
package com.example.innovation.bean.leger;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Every field is a String, so Java serialization of a record needs nothing beyond implementing
 * Serializable.
 */
public class LegerUseModel implements Serializable {

    private String id;
    /**
     * createTime and the other time and date fields are kept as raw strings; nothing here parses
     * or formats them.
     */
    private String createTime;
    private String createUser;
    private String stockUnit;
    /**
     * stockNumber, useQuantity and useWeight are stored as Strings with no parsing or range check.
     */
    private String stockNumber;
    private String fuelType;
    private String packType;
    private String packNorm;
    private String packUnit;
    private String useQuantity;
    private String useWeight;
    private String useDate;
    private String productName;
    private String organizationId;
    private String fuelState;
    private String registerPerson;
    private String fuelStockId;
    private String updateTime;
    private String updateUser;
    private String registerImg;

    /**
     * Maps packUnit to a unit label: empty or null gives "", exactly "1" gives "kg", and any other
     * non-empty value, for example "2" or "x", falls through to "L".
     */
    public String getPackUnitStr(){
        if (TextUtils.isEmpty(packUnit)){
            return "";
        }else {
            String packUnitStr = "";
            if (packUnit.equals("1")){
                packUnitStr = "kg";
            }else {
                packUnitStr = "L";
            }
            return packUnitStr;
        }
    }

    /**
     * Maps stockUnit codes "1" to "5" to Chinese container labels (瓶, 包, 箱, 罐, 盒); empty or null
     * gives "", and a code outside that range, for example "6", also gives "" because no case
     * matches and the initial value is returned.
     */
    public String getStockUnitStr(){
        if (TextUtils.isEmpty(stockUnit)){
            return "";
        }else {
            String stockUnitStr = "";
            switch (stockUnit) {
                case "1":
                    stockUnitStr = "瓶";
                    break;
                case "2":
                    stockUnitStr = "包";
                    break;
                case "3":
                    stockUnitStr = "箱";
                    break;
                case "4":
                    stockUnitStr = "罐";
                    break;
                case "5":
                    stockUnitStr = "盒";
                    break;
            }
            return stockUnitStr;
        }
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    /**
     * getFuelState returns the raw code, while getFuelStateString below gives its label; both read
     * the same field.
     */
    public String getFuelState() {
        return fuelState;
    }

    /**
     * Maps fuelState "1" to "3" to a Chinese state label. Empty or null gives the placeholder
     * "--", but an unmatched non-empty code such as "4" gives "" instead, so callers see two
     * different blanks.
     */
    public String getFuelStateString(){
        if (TextUtils.isEmpty(fuelState)){
            return "--";
        }else {
            String fuelStateStr = "";
            switch (fuelState){
                case "1":
                    fuelStateStr = "固态";
                    break;
                case "2":
                    fuelStateStr ="液态";
                    break;
                case "3":
                    fuelStateStr = "气态";
                    break;
            }
            return fuelStateStr;
        }
    }

    public void setFuelState(String fuelState) {
        this.fuelState = fuelState;
    }

    public String getFuelStockId() {
        return fuelStockId;
    }

    public void setFuelStockId(String fuelStockId) {
        this.fuelStockId = fuelStockId;
    }

    public String getFuelType() {
        return fuelType;
    }

    /**
     * Same pattern as getFuelStateString for fuelType codes "1" to "3": "--" when empty or null,
     * "" for any other code.
     */
    public String getFuelTypeStr(){
        if (TextUtils.isEmpty(fuelType)){
            return "--";
        }else {
            String fuelTypeStr = "";
            switch (fuelType){
                case "1":
                    fuelTypeStr = "醇基燃料";
                    break;
                case "2":
                    fuelTypeStr = "无醇基燃料";
                    break;
                case "3":
                    fuelTypeStr = "生物燃料";
                    break;
            }
            return fuelTypeStr;
        }
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getPackNorm() {
        return packNorm;
    }

    public void setPackNorm(String packNorm) {
        this.packNorm = packNorm;
    }

    public String getPackType() {
        return packType;
    }

    /**
     * Maps packType "1" and "2" to Chinese packaging labels; "--" when empty or null, "" for any
     * other code such as "3".
     */
    public String getPackTypeString(){
        if (TextUtils.isEmpty(packType)){
            return "--";
        }else {
            String packTypeStr = "";
            switch (packType){
                case "1":
                    packTypeStr = "预包装";
                    break;
                case "2":
                    packTypeStr = "散装";
                    break;
            }
            return packTypeStr;
        }
    }


    public void setPackType(String packType) {
        this.packType = packType;
    }

    public String getPackUnit() {
        return packUnit;
    }

    public void setPackUnit(String packUnit) {
        this.packUnit = packUnit;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getRegisterImg() {
        return registerImg;
    }

    public void setRegisterImg(String registerImg) {
        this.registerImg = registerImg;
    }

    public String getRegisterPerson() {
        return registerPerson;
    }

    public void setRegisterPerson(String registerPerson) {
        this.registerPerson = registerPerson;
    }

    public String getStockNumber() {
        return stockNumber;
    }

    public void setStockNumber(String stockNumber) {
        this.stockNumber = stockNumber;
    }

    public String getStockUnit() {
        return stockUnit;
    }

    public void setStockUnit(String stockUnit) {
        this.stockUnit = stockUnit;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getUseDate() {
        return useDate;
    }

    public void setUseDate(String useDate) {
        this.useDate = useDate;
    }

    public String getUseQuantity() {
        return useQuantity;
    }

    public void setUseQuantity(String useQuantity) {
        this.useQuantity = useQuantity;
    }

    public String getUseWeight() {
        return useWeight;
    }

    public void setUseWeight(String useWeight) {
        this.useWeight = useWeight;
    }
}
