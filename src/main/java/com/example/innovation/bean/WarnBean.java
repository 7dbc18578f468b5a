package com.example.innovation.bean;

public class WarnBean {
    public static class Warnlist {
        private String name;//员工姓名
        private String departmentName;
        private String healthTime;//健康证到期日

        public String getName() {
            return name;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getHealthTime() {
            return healthTime;
        }
    }
}
