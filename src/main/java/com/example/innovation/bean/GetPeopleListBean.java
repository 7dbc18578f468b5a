package com.example.innovation.bean;

public class GetPeopleListBean {
    private String name;
    private String score;//评估得分

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }
}
