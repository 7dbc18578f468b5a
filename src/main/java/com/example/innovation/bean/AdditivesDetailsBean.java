/*
 * Holds the detail record for an additive entry. It carries the same usage fields as the list
 * record, plus image and explanation strings and a nested list of MList rows. Each row holds food
 * and product identifiers, consumption and production amounts, and a ratio, all as Strings. Every
 * accessor stores and returns its value unchanged, with no parsing or defaults.
 */
package com.example.innovation.bean;

import java.io.Serializable;
import java.util.List;

public class AdditivesDetailsBean implements Serializable {

    private String additiveName;
    /**
     * All images sit in one String rather than a list, so any splitting into separate paths
     * happens outside this class.
     */
    private String imgs;
    private String explains;
    private String pName;
    private String supplier;
    private String register;
    private String user;
    private String cDate;
    private String userOrganization;
    private String useTime;
    private String mealTime;
    private String mealTimeName;
    private String productName;
    /**
     * Stays null until it is set, so callers must check for null before iterating. MList also
     * implements Serializable, so the bean can go through Java serialization with its rows,
     * provided the list implementation itself is serializable.
     */
    private List<MList> lst;

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public String getMealTimeName() {
        return mealTimeName;
    }

    public void setMealTimeName(String mealTimeName) {
        this.mealTimeName = mealTimeName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getUserOrganization() {
        return userOrganization;
    }

    public void setUserOrganization(String userOrganization) {
        this.userOrganization = userOrganization;
    }

    public String getcDate() {
        return cDate;
    }

    public void setcDate(String cDate) {
        this.cDate = cDate;
    }

    public String getRegister() {
        return register;
    }

    public void setRegister(String register) {
        this.register = register;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getMealTime() {
        return mealTime;
    }

    public void setMealTime(String mealTime) {
        this.mealTime = mealTime;
    }

    public String getAdditiveName() {
        return additiveName;
    }

    public void setAdditiveName(String additiveName) {
        this.additiveName = additiveName;
    }

    public List<MList> getLst() {
        return lst;
    }

    public void setLst(List<MList> lst) {
        this.lst = lst;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getExplains() {
        return explains;
    }

    public void setExplains(String explains) {
        this.explains = explains;
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    /**
     * MList is an inner (non-static) class, so each row holds a reference to an enclosing
     * AdditivesDetailsBean. Serializing a row therefore also writes that outer bean, and code must
     * create a row with outer.new MList().
     */
    public class MList implements Serializable{
        private String foodId;
        private String foodName;
        /**
         * The amounts and the ratio are Strings, so the caller must parse them before any
         * arithmetic, and malformed text is not rejected here.
         */
        private String consumeNum;
        private String productNum;
        private String actualProportion;
        private String yydId;

        public String getYydId() {
            return yydId;
        }

        public void setYydId(String yydId) {
            this.yydId = yydId;
        }

        public String getFoodName() {
            return foodName;
        }

        public String getFoodId() {
            return foodId;
        }

        public void setFoodId(String foodId) {
            this.foodId = foodId;
        }

        public void setFoodName(String foodName) {
            this.foodName = foodName;
        }

        public String getConsumeNum() {
            return consumeNum;
        }

        public void setConsumeNum(String consumeNum) {
            this.consumeNum = consumeNum;
        }

        public String getProductNum() {
            return productNum;
        }

        public void setProductNum(String productNum) {
            this.productNum = productNum;
        }

        public String getActualProportion() {
            return actualProportion;
        }

        public void setActualProportion(String actualProportion) {
            this.actualProportion = actualProportion;
        }
    }
}
