package com.example.innovation.bean;

public class EarlyWarningTheme {
    private String id;
    private String warningTopic;

    public String getId() {
        return id;
    }

    public String getWarningTopic() {
        return warningTopic;
    }
}
