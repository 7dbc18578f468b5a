package com.example.innovation.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The dictionary answer read whole: {data: {items: [...]}}.
 */
public class CheckManageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean implements Serializable {
            private String keyName;
            private String keyValue;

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
        }
    }
}
