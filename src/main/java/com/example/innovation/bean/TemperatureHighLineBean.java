package com.example.innovation.bean;

import java.util.List;

public class TemperatureHighLineBean {
    private String minNum;
    private String maxNum;
    private List<TempListBean> tempList;

    public String getMinNum() {
        return minNum;
    }

    public String getMaxNum() {
        return maxNum;
    }

    public List<TempListBean> getTempList() {
        return tempList;
    }

    public static class TempListBean {
        private int num;
        private String hour;
        private String minute;

        public int getNum() {
            return num;
        }

        public String getHour() {
            return hour;
        }

        public String getMinute() {
            return minute;
        }
    }
}
