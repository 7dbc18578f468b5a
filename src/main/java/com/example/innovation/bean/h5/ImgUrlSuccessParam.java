package com.example.innovation.bean.h5;

/**
 * Sent to the page by getImgUrlSuccess: the uploaded image paths joined by commas, and whether
 * the last one is the page's own capture.
 */
public class ImgUrlSuccessParam {

    private String imgs;
    private boolean selfCamera;

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setSelfCamera(boolean selfCamera) {
        this.selfCamera = selfCamera;
    }
}
