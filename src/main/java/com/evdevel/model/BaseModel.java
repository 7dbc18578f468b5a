package com.evdevel.model;

import com.google.gson.Gson;

/**
 * The reply the app gives an H5 page through the bridge: {"code":10000|20000,"message":…,"data":""}.
 */
public class BaseModel {

    private final int code;
    private final String message;
    private final String data = "";

    private BaseModel(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * The success reply as JSON.
     */
    public static String ok() {
        return new Gson().toJson(new BaseModel(10000, "操作成功"));
    }

    /**
     * A failure reply with the reason as JSON.
     */
    public static String err(String message) {
        return new Gson().toJson(new BaseModel(20000, message));
    }
}
