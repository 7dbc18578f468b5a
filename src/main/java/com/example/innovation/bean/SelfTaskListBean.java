/*
 * Public-field list of self-check tasks. Each task keeps its type and status codes as Strings, for
 * example "0" rather than 0, plus ids and names of the organization, the checking user and the
 * auditor.
 */
package com.example.innovation.bean;

import java.util.List;

public class SelfTaskListBean {
    public List<SelfTask> list;

    public static class SelfTask{
        public String id;
        public String taskType;//自检任务类型(0:每日自检,1:证照审核,2:检查管理,3:营业监测)
        public String taskStatus;//自检任务状态(0:待提交,1:审核中,2:同意,3:拒绝)
        public String organizationId;
        public String organizationName;
        public String selfUserId;
        public String selfUserName;
        public String auditSupId;
        public String auditSupName;
        public String belongStatus;
        /**
         * Primitive, so it reads false unless assigned.
         */
        public boolean isMyTask;
    }
}
