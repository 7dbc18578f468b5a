package com.example.innovation.bean;

import java.io.Serializable;

public class BannerBean implements Serializable {
    private String banner_img;
    private String banner_url;
    private String banner_type;
    private String banner_messige_id;

    public String getBanner_img() {
        return banner_img;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public String getBanner_type() {
        return banner_type;
    }

    public String getBanner_messige_id() {
        return banner_messige_id;
    }
}
