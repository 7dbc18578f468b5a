/*
 * Holds a QuestionMo template with two HTML strings and a result string.
 */
package com.example.innovation.question;

public class CheckTableMo {
    public QuestionMo template;
    public String recordHtml;//历史报告模板
    public String htmlMode;//当前模板
    public String result;
}
