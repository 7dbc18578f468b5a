package com.example.innovation.bean;

import java.util.List;

public class EmployeeManagement {
    private int totalPage;
    private int needNum;
    private int realNum;
    private List<UserInfo> list;
    private List<UserInfo> sysList;

    public int getTotalPage() {
        return totalPage;
    }

    public int getNeedNum() {
        return needNum;
    }

    public int getRealNum() {
        return realNum;
    }

    public List<UserInfo> getList() {
        return list;
    }

    public void setList(List<UserInfo> list) {
        this.list = list;
    }

    public List<UserInfo> getSysList() {
        return sysList;
    }

    public void setSysList(List<UserInfo> sysList) {
        this.sysList = sysList;
    }

    /**
     * An employee row; the app adds one with itemType -1 before list and one with -2 before sysList as headers.
     */
    public class UserInfo {
        private int itemType;
        private String id;
        private String name;
        private String departmentName;
        private String teamGroupName;
        private int healthStatus;//1有健康证 2无
        private String healthBegindate;
        private String healthTime;

        public UserInfo() {
        }

        public UserInfo(int itemType) {
            this.itemType = itemType;
        }

        public int getItemType() {
            return itemType;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getTeamGroupName() {
            return teamGroupName;
        }

        public int getHealthStatus() {
            return healthStatus;
        }

        public String getHealthBegindate() {
            return healthBegindate;
        }

        public String getHealthTime() {
            return healthTime;
        }
    }
}
