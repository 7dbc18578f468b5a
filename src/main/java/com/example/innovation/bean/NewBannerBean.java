package com.example.innovation.bean;

public class NewBannerBean {
    private String id;
    private String title;
    private String imgs;
    private String articletype;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getArticletype() {
        return articletype;
    }
}
