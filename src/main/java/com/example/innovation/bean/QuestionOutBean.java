/*
 * Public-field container for a question list and its scoring settings; the scores are held as text
 * and only timeLimit is an int.
 */
package com.example.innovation.bean;

import com.example.innovation.adapter.QuestionBean;

import java.util.List;

public class QuestionOutBean {
   public List<QuestionBean> questions;
   public String singleScore;
   public String multiScore;
   public String judgeScore;
   public int timeLimit;
   public String passScore;
   public String totalScore;
}
