/*
 * Holds one question and answer row; answerType starts at 0, outside its listed values.
 */
package com.example.innovation.bean;

public class SpecialListMo {
    public String question;
    public String answer;
    public String sort;
    //1日期 2、选择
    public int answerType;
    public boolean isChange;
}
