package com.example.innovation.bean;

import com.example.innovation.adapter.QuestionBean;

import java.io.Serializable;
import java.util.List;

public class TestResultMo implements Serializable {
    public String taskId;
    public String taskName;
    public String type; //考试类型，1为演训考试 2为每日测试 3为新员工考试
    public double totalScore; //试卷总分
    public double userScore; //学员个人已得分数
    public int totalCount; //总共题目数
    public int answerCount;    //总共答对多少道题
    public int checkStatus; //1:不征益 2.征益 3.不达标 4.达标
    public int checkDiff;//提交考试，后台返回的是否为改版的考试 1是 0否
    public List<QuestionBean> questions;
}
