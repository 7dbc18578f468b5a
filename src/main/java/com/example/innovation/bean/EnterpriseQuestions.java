package com.example.innovation.bean;

import java.util.List;

public class EnterpriseQuestions {
    private String title;
    private List<Radio> radio;
    private List<Radio> multiselect;
    private List<Radio> judge;

    public String getTitle() {
        return title;
    }

    public List<Radio> getRadio() {
        return radio;
    }

    public List<Radio> getMultiselect() {
        return multiselect;
    }

    public List<Radio> getJudge() {
        return judge;
    }

    public class Radio {
        private String id;
        private String type;
        private String order;
        private String score;
        private String answer;
        private List<String> chosedAnswer;
        private String explain;
        private int myType;
        private String parentTitle;
        private String title;
        private List<String> options;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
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

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public List<String> getChosedAnswer() {
            return chosedAnswer;
        }

        public void setChosedAnswer(List<String> chosedAnswer) {
            this.chosedAnswer = chosedAnswer;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public int getMyType() {
            return myType;
        }

        public void setMyType(int myType) {
            this.myType = myType;
        }

        public String getParentTitle() {
            return parentTitle;
        }

        public void setParentTitle(String parentTitle) {
            this.parentTitle = parentTitle;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getOptions() {
            return options;
        }
    }
}
