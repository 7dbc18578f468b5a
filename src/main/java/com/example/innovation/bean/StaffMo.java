package com.example.innovation.bean;

import java.util.List;
import java.util.Map;

public class StaffMo {
    private int code;
    private Map<String, List<UserMo>> data;

    public int getCode() {
        return code;
    }

    public Map<String, List<UserMo>> getData() {
        return data;
    }

    public static class UserMo {
        private String id;
        private String code;
        private String name;
        private String signatureImg;
        private String typeName;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getSignatureImg() {
            return signatureImg;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
