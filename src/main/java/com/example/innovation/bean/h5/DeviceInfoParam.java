package com.example.innovation.bean.h5;

/**
 * Answer to the page's getDeviceInfo call.
 */
public class DeviceInfoParam {

    private String code;
    private String msg;
    private DataBean data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String deviceName;//手机型号
        private String systemName;
        private String systemVersion;
        private String deviceUUID;

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setSystemName(String systemName) {
            this.systemName = systemName;
        }

        public void setSystemVersion(String systemVersion) {
            this.systemVersion = systemVersion;
        }

        public void setDeviceUUID(String deviceUUID) {
            this.deviceUUID = deviceUUID;
        }
    }
}
