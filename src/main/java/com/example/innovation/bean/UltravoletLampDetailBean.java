package com.example.innovation.bean;

import java.util.List;

public class UltravoletLampDetailBean {
    private String stockImg;
    private String stockStatus;
    private String useSumTime;
    private String useTime;
    private String startTime;
    private List<LampDetail> list;

    public String getStockImg() {
        return stockImg;
    }

    public String getStockStatus() {
        return stockStatus;
    }

    public String getUseSumTime() {
        return useSumTime;
    }

    public String getUseTime() {
        return useTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public List<LampDetail> getList() {
        return list;
    }

    public static class LampDetail {
        private String startTime;
        private String useTime;
        private String img;

        public String getStartTime() {
            return startTime;
        }

        public String getUseTime() {
            return useTime;
        }

        public String getImg() {
            return img;
        }
    }
}
