/*
 * Holds one summary made of string-valued fields, plus a list of per-interval rows of the nested
 * WifiOutLetDetailListBean type. The outer getters return fields as stored, including null, while
 * the nested getters turn null into an empty string. Rows can therefore be displayed without null
 * checks, but the summary fields cannot. The class is not Serializable.
 */
package com.example.innovation.bean;

import java.util.List;

public class WifiOutLetDetailBean {

    private String newPower;
    private String electricity;
    private String useTimeStr;
    private String stockStatus;
    private String startTime;
    private String sumTime;
    /**
     * The list is stored by reference and may be null; setList keeps the caller's list, so later
     * changes to that list show through getList.
     */
    private List<WifiOutLetDetailListBean> list;

    public String getStockStatus() {
        return stockStatus;
    }

    public void setStockStatus(String stockStatus) {
        this.stockStatus = stockStatus;
    }

    public String getElectricity() {
        return electricity;
    }

    public void setElectricity(String electricity) {
        this.electricity = electricity;
    }

    public String getSumTime() {
        return sumTime;
    }

    public void setSumTime(String sumTime) {
        this.sumTime = sumTime;
    }

    public String getUseTimeStr() {
        return useTimeStr;
    }

    public void setUseTimeStr(String useTimeStr) {
        this.useTimeStr = useTimeStr;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getNewPower() {
        return newPower;
    }

    public void setNewPower(String newPower) {
        this.newPower = newPower;
    }

    public List<WifiOutLetDetailListBean> getList() {
        return list;
    }

    public void setList(List<WifiOutLetDetailListBean> list) {
        this.list = list;
    }

    /**
     * A non-static inner class, so creating a row needs an enclosing instance, for example
     * outer.new WifiOutLetDetailListBean(), and each row holds a hidden reference to that outer
     * object.
     */
    public class WifiOutLetDetailListBean {

        private String startTime;
        private String endTime;
        private String useTime;
        private String avgPower;


        public String getStartTime() {
            // Returns "" instead of null so that callers never see null. The setter still stores
            // null, so the field and the getter can differ.
            if (startTime == null) return "";
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            // The same null-to-empty rule applies to endTime and useTime.
            if (endTime == null) return "";
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getUseTime() {
            if (useTime == null) return "";
            return useTime;
        }

        public void setUseTime(String useTime) {
            this.useTime = useTime;
        }

        public String getAvgPower() {
            // avgPower follows the same null-to-empty rule; it is text, so the caller must parse
            // any number.
            if (avgPower == null) return "";
            return avgPower;
        }

        public void setAvgPower(String avgPower) {
            this.avgPower = avgPower;
        }
    }
}
