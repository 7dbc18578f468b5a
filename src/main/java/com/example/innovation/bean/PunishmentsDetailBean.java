/*
 * Public string fields with no accessors, all null until assigned, read and written directly by
 * other code.
 */
package com.example.innovation.bean;

public class PunishmentsDetailBean {

    public String paymentMethodName;
    public String checkNames;
    public String companyLicence;
    public String name;
    public String idcard;
    public String tel;
    public String companyName;
    public String punishPhenomenonContent;
    public String punishRegulationsContent;
    public String punishBehaviorContent;
    public String punishBasisContent;
    public String zipcode;
    public String companyAddr;
    public String legalRepresentative;
}
