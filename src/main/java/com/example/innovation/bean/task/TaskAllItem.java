/*
 * Plain data holder for a task list entry: only public mutable fields and no behaviour, so unset
 * fields stay null or zero.
 */
package com.example.innovation.bean.task;

public class TaskAllItem {
    public String id;
    public String address;
    public String companyName;
    public int checkType;
    public int getStatus;
    public int handleStatus;
    public String shopName;
    public String problem;
    public String handleResult;
    public String handleDate;
    public String handlePerson;
}
