package com.example.innovation.bean;

import java.util.List;

public class SterilizerNewDetailBean {
    private String warnCount;
    private String dayCount;
    private String isVideo;
    private String stockVideo;
    private List<SterilizerListBean> list;

    public String getWarnCount() {
        return warnCount;
    }

    public String getDayCount() {
        return dayCount;
    }

    public String getIsVideo() {
        return isVideo;
    }

    public String getStockVideo() {
        return stockVideo;
    }

    public List<SterilizerListBean> getList() {
        return list;
    }

    public static class SterilizerListBean {
        private String startTime;
        private String warnState;
        private String video;

        public String getStartTime() {
            return startTime;
        }

        public String getWarnState() {
            return warnState;
        }

        public String getVideo() {
            return video;
        }
    }
}
