/*
 * Wrapper pairing an integer code with a camera data object through plain getters and setters.
 */
package com.evdevel.model;

public class BaseCameraModel {

    private int code;
    private CameraModel data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public CameraModel getData() {
        return data;
    }

    public void setData(CameraModel data) {
        this.data = data;
    }
}
