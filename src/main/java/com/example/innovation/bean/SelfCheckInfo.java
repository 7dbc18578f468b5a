package com.example.innovation.bean;

import java.util.List;

public class SelfCheckInfo {
    public String name;//检查分类
    public List<SelfCheckItem> selfCheckInfoVos;
    public boolean isOpen;

    public static class SelfCheckItem {
        public String id;
        public String name;//检查项
        public String content;//自查情况
        public String explain;//检查说明
        public String submitStatus;
        public boolean isOpen;
    }
}
