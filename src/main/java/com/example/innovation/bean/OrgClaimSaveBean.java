package com.example.innovation.bean;

/**
 * One enterprise claimed by the user, as sent in the claim request (serialized through its
 * getters).
 */
public class OrgClaimSaveBean {
    private String orgId;
    private String areaId;
    private String createUser;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }
}
