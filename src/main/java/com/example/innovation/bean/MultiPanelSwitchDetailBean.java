package com.example.innovation.bean;

import java.util.List;

public class MultiPanelSwitchDetailBean {
    private String relay;
    private String startTime;
    private String sumTime;
    private String useTimeStr;
    private List<MultiPanelSwitchDetailList> list;

    public String getRelay() {
        return relay;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSumTime() {
        return sumTime;
    }

    public String getUseTimeStr() {
        return useTimeStr;
    }

    public List<MultiPanelSwitchDetailList> getList() {
        return list;
    }

    public static class MultiPanelSwitchDetailList {
        private String startTime;
        private String endTime;
        private String useTime;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getUseTime() {
            return useTime;
        }
    }
}
