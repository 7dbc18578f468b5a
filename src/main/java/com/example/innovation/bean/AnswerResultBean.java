package com.example.innovation.bean;

import java.util.List;

/**
 * The answer to one question, sent with the check's result.
 */
public class AnswerResultBean {
    private String id;
    private String tid;
    private int sort;
    private int type;
    private String order;
    private String score;
    private String option;//选中的选项id，逗号分隔
    private int isAnswer;
    private Integer templateBatch;
    private String errorExplain;
    private List<String> chosedAnswer;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public int getIsAnswer() {
        return isAnswer;
    }

    public void setIsAnswer(int isAnswer) {
        this.isAnswer = isAnswer;
    }

    public Integer getTemplateBatch() {
        return templateBatch;
    }

    public void setTemplateBatch(Integer templateBatch) {
        this.templateBatch = templateBatch;
    }

    public void setErrorExplain(String errorExplain) {
        this.errorExplain = errorExplain;
    }

    public void setChosedAnswer(List<String> chosedAnswer) {
        this.chosedAnswer = chosedAnswer;
    }
}
