package com.example.innovation.bean;

import java.io.Serializable;

public class DepartmentBean implements Serializable {
    private String id;
    private String name;
    private String organizationId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrganizationId() {
        return organizationId;
    }
}
