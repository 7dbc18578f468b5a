/*
 * Plain data for one echoed answer: template id and batch, type, order, option and problem image
 * fields.
 */
package com.example.innovation.question;

public class EchoQuestionMo {
    public long id;
    public String templateId;
    public int templateBatch;
    public int type;
    public String order;
    public String option;
    public String problemImgs;
    public String problemImgsExplain;
}
