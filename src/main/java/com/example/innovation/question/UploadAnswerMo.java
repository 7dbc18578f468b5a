/*
 * One answer in upload form: question and option data, score, images, module and batch fields, and
 * an isSubmit flag that starts false.
 */
package com.example.innovation.question;

public class UploadAnswerMo {
    public long id;
    public int type;
    public int sort;
    public String option;
    public int isAnswer;
    public int anyType;
    public double score;
    public String answer;
    public String problemImgs;
    public String problemImgsExplain;
    public long moduleId;
    public int extraPointFlag;
    public int moduleExtraPointFlag;
    public int templateBatch;
    public boolean isSubmit = false;
    public int order;//表格排序
    public int selectType;
}
