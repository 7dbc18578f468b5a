package com.example.innovation.bean;

/**
 * An entry of a dictionary: keyValue is shown, id is sent back.
 */
public class DictionaryBean {
    private String id;
    private String keyName;
    private String keyValue;
    private String type;
    private String value;
    public int icon;
    public boolean isChecked;

    public DictionaryBean() {
    }

    public DictionaryBean(String id, String keyValue) {
        this.id = id;
        this.keyValue = keyValue;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getKeyValue() {
        return keyValue;
    }

    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
