package com.example.innovation.bean;

import java.util.List;

/**
 * A node of the supervision area tree (province, city, district, street); list holds its children.
 */
public class AscriptionBean {
    private String id;
    private String name;
    private String type;
    private String superviseId;
    private List<AscriptionBean> list;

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

    public void setType(String type) {
        this.type = type;
    }

    public String getSuperviseId() {
        return superviseId;
    }

    public List<AscriptionBean> getList() {
        return list;
    }

    public void setList(List<AscriptionBean> list) {
        this.list = list;
    }
}
