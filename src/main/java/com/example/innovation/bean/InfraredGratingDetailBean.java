package com.example.innovation.bean;

import java.util.List;

public class InfraredGratingDetailBean {
    private String image;
    private String relay;
    private List<WarningRowsBean> list;

    public String getImage() {
        return image;
    }

    public String getRelay() {
        return relay;
    }

    public List<WarningRowsBean> getList() {
        return list;
    }

    public static class WarningRowsBean {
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
