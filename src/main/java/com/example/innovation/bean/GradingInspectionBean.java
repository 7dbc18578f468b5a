/*
 * Public String fields with no methods, so callers read and assign each value directly with no
 * checks.
 */
package com.example.innovation.bean;

public class GradingInspectionBean {
    public String organizationId;
    public String userId;
    public String userName;
    public String userMobile;
    public String superviseId;
    public String enterpriseType;
    public String proToken;
    public String wfwUrl;
    public String wfwToken;
}
