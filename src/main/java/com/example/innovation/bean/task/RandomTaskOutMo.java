/*
 * Holds an int total and a list of RandomTaskMo rows as public fields, with no methods; total is
 * stored apart from rows and is not checked against its size.
 */
package com.example.innovation.bean.task;

import java.util.List;

public class RandomTaskOutMo {

    public int total;
    /**
     * Inside this class RandomTaskMo names the nested class below, not the top-level RandomTaskMo
     * of the same package, so rows holds these wider records.
     */
    public List<RandomTaskMo> rows;

    public static class RandomTaskMo {

        public long id;
        public String orgId;
        public String orgName;
        public String userName;
        public int checkType;
        public int checkStatus;
        public String supervisionName;
        public String supervisionId;
        public String orgAdd;
        public String problem;
        public String handleDate;
        public String handlePerson;
        public String handleResult;
        public String fullName;
        public long randomTaskId;
        public int problemType;
        public int isShowCheckRecord;
        public int closedFlag;
        public String problemResultId;
        public int dealFrom;
        public long dealUser;
        public String problemResult;
    }
}
