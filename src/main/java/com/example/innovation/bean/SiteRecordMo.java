/*
 * Holds one site record as public fields, with type kept as text; there are no methods, defaults
 * beyond Java's, or validation.
 */
package com.example.innovation.bean;

public class SiteRecordMo {
    public long id;
    public String open;
    public int countNum;
    public String recordCode;
    public String organizationName;
    public String lawUserName;
    public String typeName;
    public String type;//:1，%20代检查%202，%20整改%203，%20复查%204，%20行政处罚
    public String createTime;
}
