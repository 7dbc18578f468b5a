package com.example.innovation.bean;

import java.util.List;

public class BafflePlateDetailBean {
    private String battery;//电量
    private String relay;
    private String isVideo;
    private String stockVideo;
    private List<BafflePlateDetailList> list;

    public String getBattery() {
        return battery;
    }

    public String getRelay() {
        return relay;
    }

    public String getIsVideo() {
        return isVideo;
    }

    public String getStockVideo() {
        return stockVideo;
    }

    public List<BafflePlateDetailList> getList() {
        return list;
    }

    public static class BafflePlateDetailList {
        private String startTime;
        private String endTime;
        private String useTime;
        private String enterpriseWarn;
        private String video;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getUseTime() {
            return useTime;
        }

        public String getEnterpriseWarn() {
            return enterpriseWarn;
        }

        public String getVideo() {
            return video;
        }
    }
}
