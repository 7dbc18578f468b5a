/*
 * A question row for SubjectItemViewBinder: isImport adds the highlighted suffix and a non-empty
 * checkStandard shows the tip.
 */
package com.example.innovation.question;

import java.util.List;

public class SubjectItem {
    public long subjectId;
    public boolean isImport;
    public int subjectSort;
    public String subject;
    public String answer;
    public int selectType;// 选择类型
    public List<CheckStandardItem> checkStandard;
    public double score;

    public static class CheckStandardItem {
        public String explain;
        public String images;
    }

}
