package com.evdevel.model;

/**
 * Parameters of a voice-talk call sent by the H5 page (monitorCall).
 */
public class MonitorCallModel {

    private String type;//开始、停止按钮类型
    private String wsConnUrl;//开启ws路径
    private String wsDisConnUrl;//关闭ws路径
    private String wsUrl;//回调ws路径
    private String id;//视频id
    private String secret;//秘钥
    private String chnNo;//视频通道号

    public String getType() {
        return type;
    }

    public String getWsConnUrl() {
        return wsConnUrl;
    }

    public String getWsDisConnUrl() {
        return wsDisConnUrl;
    }

    public String getWsUrl() {
        return wsUrl;
    }

    public String getId() {
        return id;
    }

    public String getSecret() {
        return secret;
    }

    public String getChnNo() {
        return chnNo;
    }
}
