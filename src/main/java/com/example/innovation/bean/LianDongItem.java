package com.example.innovation.bean;

import java.io.Serializable;

public class LianDongItem implements Serializable {
    private String title_name;
    private String img;

    public String getTitle_name() {
        return title_name;
    }

    public String getImg() {
        return img;
    }
}
