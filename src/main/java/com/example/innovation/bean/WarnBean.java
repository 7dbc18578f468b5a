package com.example.innovation.bean;

public class WarnBean {
    public static class Warnlist {
    }
}
