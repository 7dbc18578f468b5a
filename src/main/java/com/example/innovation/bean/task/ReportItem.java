/*
 * Eight public fields, no methods; id and checkStatus default to 0 when unset.
 */
package com.example.innovation.bean.task;

public class ReportItem {
    public long id;
    public String name;
    public String address;
    public String question;
    public int checkStatus;
    public String handlePerson;
    public String handleDate;
    public String handleResult;
}
