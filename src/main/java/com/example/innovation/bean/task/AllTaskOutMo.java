/*
 * Holds a count and a list of AllTaskMo rows as public fields, with no accessors or logic; total
 * is stored apart from rows, so nothing here keeps it equal to rows.size().
 */
package com.example.innovation.bean.task;

import java.util.List;

public class AllTaskOutMo {

    public int total;
    public List<AllTaskMo> rows;

    /**
     * Static nested, so rows can be built without an outer instance; its ids are primitive longs
     * and its codes ints, which read as 0 when unset.
     */
    public static class AllTaskMo {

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
