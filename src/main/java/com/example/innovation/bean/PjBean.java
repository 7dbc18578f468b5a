package com.example.innovation.bean;

public class PjBean {
    private String id;
    private String templateRuleName;

    public String getId() {
        return id;
    }

    public String getTemplateRuleName() {
        return templateRuleName;
    }
}
