/*
 * Holds a question template as a tree: moduleVoList lists ParentSubjectMo groups, each group's
 * list holds SubjectMo questions, and each question's list holds OptionMo answers. Every level
 * carries its own id; guideId alone is private and read through its getter and setter.
 */
package com.example.innovation.question;

import java.util.List;

public class QuestionMo {
    public long id;
    private String guideId;
    public int templateType;
    public int batch;
    public int importantCount;
    public int commonCount;
    public List<ParentSubjectMo> moduleVoList;

    public String getGuideId() {
        return guideId;
    }

    public void setGuideId(String guideId) {
        this.guideId = guideId;
    }

    /**
     * One group with a title and its SubjectMo questions.
     */
    public static class ParentSubjectMo {
        public String title;
        public List<SubjectMo> list;
        public long id;

        /**
         * One question; contentExplainList reuses SubjectItem.CheckStandardItem for explain text
         * and images.
         */
        public static class SubjectMo {
            public int type;
            public double score;
            public int sort;
            public String title;
            public String problemImgs;
            public String problemImgsExplain;
            public int antype;
            public List<OptionMo> list;
            public long id;
            public int extraPointFlag;
            public int moduleExtraPointFlag;
            // 自检评分 检查表使用
            public List<SubjectItem.CheckStandardItem> contentExplainList;
            public long moduleId;

            /**
             * One answer choice of a SubjectMo.
             */
            public static class OptionMo {
                public long contentId;
                public int isanswer;
                public String optiontext;
                public long id;
                public int sort;
                /**
                 * 表格：状况表格使用
                 */
                public int isRepeat;
                public String errorExplain;
                public int isDefaultChecked;//默认标记
            }
        }
    }
}
