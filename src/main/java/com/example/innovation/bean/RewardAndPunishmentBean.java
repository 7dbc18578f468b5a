package com.example.innovation.bean;

public class RewardAndPunishmentBean {
    private String id;

    public String getId() {
        return id;
    }
}
