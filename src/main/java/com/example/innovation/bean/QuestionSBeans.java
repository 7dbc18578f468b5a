package com.example.innovation.bean;

import java.util.List;

/**
 * A check template: its modules, each with its questions and their options.
 */
public class QuestionSBeans {
    private List<ModuleVoListBean> moduleVoList;

    public List<ModuleVoListBean> getModuleVoList() {
        return moduleVoList;
    }

    public static class ModuleVoListBean {
        private String id;
        private String title;
        private List<ListBean> list;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String title;
            private int sort;
            private int score;
            private int type;
            private int antype;
            private List<ListBean1> list;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public int getSort() {
                return sort;
            }

            public int getScore() {
                return score;
            }

            public int getType() {
                return type;
            }

            public int getAntype() {
                return antype;
            }

            public List<ListBean1> getList() {
                return list;
            }

            public static class ListBean1 {
                private String id;
                private int contentId;
                private String optiontext;
                private int isanswer;
                private int isDefaultChecked;
                private String errorExplain;
                private Integer templateBatch;

                public String getId() {
                    return id;
                }

                public int getContentId() {
                    return contentId;
                }

                public String getOptiontext() {
                    return optiontext;
                }

                public int getIsanswer() {
                    return isanswer;
                }

                public int getIsDefaultChecked() {
                    return isDefaultChecked;
                }

                public String getErrorExplain() {
                    return errorExplain;
                }

                public Integer getTemplateBatch() {
                    return templateBatch;
                }
            }
        }
    }
}
