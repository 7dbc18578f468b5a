package com.example.innovation.bean;

public class Rulerbean {
    private int templateRuleLevel;
    private String templateRuleName;

    public int getTemplateRuleLevel() {
        return templateRuleLevel;
    }

    public String getTemplateRuleName() {
        return templateRuleName;
    }
}
