/*
 * Plain mutable holder for one task row: company, shop, address, handler and result text, ids, a
 * menu flag, and integer check type and status.
 */
package com.example.innovation.bean.task;

public class TaskMyItem {
    public String companyName;
    public String shopName;
    public String address;
    public String handlePerson;
    public String handleResult;
    public boolean showMenu;
    public String id;
    public String batch;
    public String yydId;
    public int checkType;
    public int checkStatus;
}
