package com.example.innovation.bean;

import java.util.List;

/**
 * A group of the enterprise's photos: value is the group's name, item its entries.
 */
public class GroupByType {
    private String value;
    private List<GroupByTypeItem> item;

    public String getValue() {
        return value;
    }

    public List<GroupByTypeItem> getItem() {
        return item;
    }

    public static class GroupByTypeItem {
        private String id;
        private String keyValue;

        public String getId() {
            return id;
        }

        public String getKeyValue() {
            return keyValue;
        }

        public void setKeyValue(String keyValue) {
            this.keyValue = keyValue;
        }
    }
}
