package com.example.innovation.bean;

import java.util.List;
import java.util.Map;

public class ExecutorMo {
    private int code;
    private List<Map<String, List<UserMo>>> data;

    public int getCode() {
        return code;
    }

    public List<Map<String, List<UserMo>>> getData() {
        return data;
    }

    public static class UserMo {
        private String sysUserId;
        private String name;
        private String code;
        private String signatureImg;

        public String getSysUserId() {
            return sysUserId;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getSignatureImg() {
            return signatureImg;
        }
    }
}
