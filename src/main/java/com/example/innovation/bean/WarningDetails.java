package com.example.innovation.bean;

import java.util.List;

public class WarningDetails {
    private String warningTopic;
    private String warningExplain;
    private String warningImgs;
    private String organizationName;
    private String createTime;
    private int staus;
    private List<FeedBackInfo> feedback;

    public String getWarningTopic() {
        return warningTopic;
    }

    public String getWarningExplain() {
        return warningExplain;
    }

    public String getWarningImgs() {
        return warningImgs;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStaus() {
        return staus;
    }

    public List<FeedBackInfo> getFeedback() {
        return feedback;
    }

    public static class FeedBackInfo {
        private String id;
        private String userName;
        private String department;
        private String duty;
        private String subject;
        private String continueTime;
        private String introduce;
        private String result;
        private String imgs;
        private int isPass;

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getDepartment() {
            return department;
        }

        public String getDuty() {
            return duty;
        }

        public String getSubject() {
            return subject;
        }

        public String getContinueTime() {
            return continueTime;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getResult() {
            return result;
        }

        public String getImgs() {
            return imgs;
        }

        public int getIsPass() {
            return isPass;
        }
    }
}
