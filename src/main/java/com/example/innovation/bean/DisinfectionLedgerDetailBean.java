package com.example.innovation.bean;

import java.util.List;

public class DisinfectionLedgerDetailBean {
    private String organizationName;
    private String typeName;
    private String dateTime;
    private String dftionUserName;
    private String img;
    private List<XdjlVo> dftionRecord;

    public String getOrganizationName() {
        return organizationName;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getDftionUserName() {
        return dftionUserName;
    }

    public String getImg() {
        return img;
    }

    public List<XdjlVo> getDftionRecord() {
        return dftionRecord;
    }

    public static class XdjlVo {
        private String typeName;
        private String method;
        private String tool;
        private String room;
        private String number;

        public String getTypeName() {
            return typeName;
        }

        public String getMethod() {
            return method;
        }

        public String getTool() {
            return tool;
        }

        public String getRoom() {
            return room;
        }

        public String getNumber() {
            return number;
        }
    }
}
