/*
 * Holder for one retained food sample's details: photo, notes, several times, meal period, weight
 * and the people involved. Times and weight stay as Strings and are never parsed. The two int
 * codes, eliminate and mealTime, read 0 when not set. mealTimeName is a separate text field that
 * nothing here keeps in step with mealTime.
 */
package com.example.innovation.bean;

public class SampleDetailBean {
        private String img;//图片
        private String explain;//说明
        private String creatTime;//创建时间
        private String eliminationsTime;//销毁时间
        private String matureTime;//自动转熟时间
        /**
         * Defaults to 0, so a bean never given this value reads as destroyed under the listed
         * codes.
         */
        private int eliminate;//销毁状态（0:已销毁，1:未销毁）
        private String mealname;//菜品名
        private String time;//管理到期时间
        /**
         * Kept as text, so it is neither validated nor converted.
         */
        private String weight;//预估份量
        /**
         * Defaults to 0, which maps to breakfast in the listed codes; values outside those codes
         * are stored unchecked.
         */
        private int mealTime;//餐段（0:早餐，1:中晚餐，6:中晚餐外卖）
        private String sampleTime;//每日留样时间
        /**
         * Independent of mealTime. For example, setMealTime(1) leaves this name as it was.
         */
        private String mealTimeName;//餐段（0:早餐，1:中晚餐，6:中晚餐外卖）
        private String auditorName;//审核人
    private String sampleUserName;//采样人
    /**
     * Held alongside sampleUserName; the two are set independently and may differ.
     */
    private String newSampleUserName;//最新次采样人（当前留样人）

    public String getAuditorName() {
        return auditorName;
    }

    public void setAuditorName(String auditorName) {
        this.auditorName = auditorName;
    }

    public String getMealTimeName() {
            return mealTimeName;
        }

        public void setMealTimeName(String mealTimeName) {
            this.mealTimeName = mealTimeName;
        }

        public String getSampleTime() {
            return sampleTime;
        }

        public void setSampleTime(String sampleTime) {
            this.sampleTime = sampleTime;
        }

        public int getMealTime() {
            return mealTime;
        }

        public void setMealTime(int mealTime) {
            this.mealTime = mealTime;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getMealname() {
            return mealname;
        }

        public void setMealname(String mealname) {
            this.mealname = mealname;
        }

        public int getEliminate() {
            return eliminate;
        }

        public void setEliminate(int eliminate) {
            this.eliminate = eliminate;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public String getCreatTime() {
            return creatTime;
        }

        public void setCreatTime(String creatTime) {
            this.creatTime = creatTime;
        }

        public String getEliminationsTime() {
            return eliminationsTime;
        }

        public void setEliminationsTime(String eliminationsTime) {
            this.eliminationsTime = eliminationsTime;
        }

        public String getMatureTime() {
            return matureTime;
        }

        public void setMatureTime(String matureTime) {
            this.matureTime = matureTime;
        }

    public String getSampleUserName() {
        return sampleUserName;
    }

    public void setSampleUserName(String sampleUserName) {
        this.sampleUserName = sampleUserName;
    }

    public String getNewSampleUserName() {
        return newSampleUserName;
    }

    public void setNewSampleUserName(String newSampleUserName) {
        this.newSampleUserName = newSampleUserName;
    }
}
