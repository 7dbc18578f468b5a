/*
 * Public-field record of one company entry with its contact details and a review status code.
 */
package com.example.innovation.bean;

public class QiyeManageMo {
    public long id;
    public String companyName;
    public String address;
    public String phone;
    public String principal;
    public int status;//1:审核中,2:审核通过,3:审核未通过
}
