package com.example.innovation.bean;

public class QuestionAfterBean {
    private String id;
    private int isAnswer;
    private String option;
    private String order;
    private int type;
    private String score;

    public String getId() {
        return id;
    }

    public int getIsAnswer() {
        return isAnswer;
    }

    public String getOption() {
        return option;
    }

    public String getOrder() {
        return order;
    }

    public int getType() {
        return type;
    }

    public String getScore() {
        return score;
    }
}
