package com.example.innovation.bean;

/**
 * One enterprise claimed by the user, as sent in the claim request.
 */
public class OrgClaimSaveBean {
    private String orgId;
    private String areaId;
    private String createUser;

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }
}
