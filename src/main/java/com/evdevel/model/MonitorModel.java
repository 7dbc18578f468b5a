package com.evdevel.model;

/**
 * Parameters of a camera adjustment sent by the H5 page (monitorAdjust).
 */
public class MonitorModel {

    private String type;//操作类型
    private String url;//操作路径
    private String secret;//秘钥
    private String chnNo;//视频通道号

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getSecret() {
        return secret;
    }

    public String getChnNo() {
        return chnNo;
    }
}
