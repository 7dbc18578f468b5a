package com.example.innovation.bean;

import java.io.Serializable;

/**
 * A team (班组) of an enterprise.
 */
public class GroupBean implements Serializable {
    private String id;
    private String name;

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
}
