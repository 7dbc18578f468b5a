package com.example.innovation.bean;

import java.util.List;

public class MetaDataRows {
    private String id;
    private String title;
    private List<MetaDataRows> lits;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<MetaDataRows> getLits() {
        return lits;
    }
}
