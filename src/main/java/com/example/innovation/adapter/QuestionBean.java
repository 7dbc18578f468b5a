package com.example.innovation.adapter;

import java.io.Serializable;
import java.util.List;

/**
 * One question of a test paper.
 */
public class QuestionBean implements Serializable {
    private String moduleTitle;
    private String title;
    private int sort;
    private int type;
    private int antype;
    private List<ListBean> list;
    /**
     * Ids of the right options, joined with commas (given with the results).
     */
    private String answer;
    /**
     * Ids of the options the examinee chose, joined with commas.
     */
    private String userAnswer;
    public int order;
    public boolean isCur;

    public String getModuleTitle() {
        return moduleTitle;
    }

    public String getTitle() {
        return title;
    }

    public int getSort() {
        return sort;
    }

    public int getType() {
        return type;
    }

    public int getAntype() {
        return antype;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getAnswer() {
        return answer;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    /**
     * One option of the question.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String optiontext;

        public String getId() {
            return id;
        }

        public String getOptiontext() {
            return optiontext;
        }
    }
}
