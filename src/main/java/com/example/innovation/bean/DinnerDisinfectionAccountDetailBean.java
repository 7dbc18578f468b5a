package com.example.innovation.bean;

import java.util.List;

public class DinnerDisinfectionAccountDetailBean {
    private String typeName;
    private String dateTime;
    private String dftionUser;
    private String img;
    private List<DftionRecord> dftionRecord;

    public String getTypeName() {
        return typeName;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getDftionUser() {
        return dftionUser;
    }

    public String getImg() {
        return img;
    }

    public List<DftionRecord> getDftionRecord() {
        return dftionRecord;
    }

    public static class DftionRecord {
        private String typeName;
        private String method;
        private String number;
        private String roomId;

        public String getTypeName() {
            return typeName;
        }

        public String getMethod() {
            return method;
        }

        public String getNumber() {
            return number;
        }

        public String getRoomId() {
            return roomId;
        }
    }
}
