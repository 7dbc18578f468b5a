package com.example.innovation.bean;

import java.util.List;

public class SelfCheckInfo {
    public List<SelfCheckItem> selfCheckInfoVos;
    public boolean isOpen;

    public static class SelfCheckItem {
        public String id;
        public String submitStatus;
        public boolean isOpen;
    }
}
