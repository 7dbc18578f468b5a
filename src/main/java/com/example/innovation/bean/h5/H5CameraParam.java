package com.example.innovation.bean.h5;

import com.google.gson.Gson;

/**
 * What an H5 page asks for when it wants photos (bridge handler "getImgUrl"): how many, from where,
 * and what the watermark says.
 */
public class H5CameraParam {

    private int num;
    private boolean needWatermark = true;
    private boolean needAlbum = true;
    private boolean needCamera = true;
    private String sceneName = "";
    private String organizationName = "";

    public static H5CameraParam json2Bean(String json) {
        return new Gson().fromJson(json, H5CameraParam.class);
    }

    public int getNum() {
        return num;
    }

    public boolean isNeedWatermark() {
        return needWatermark;
    }

    public boolean isNeedAlbum() {
        return needAlbum;
    }

    public boolean isNeedCamera() {
        return needCamera;
    }

    public String getSceneName() {
        return sceneName;
    }

    public String getOrganizationName() {
        return organizationName;
    }
}
