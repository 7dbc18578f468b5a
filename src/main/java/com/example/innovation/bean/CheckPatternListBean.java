package com.example.innovation.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CheckPatternListBean {
    private boolean success;
    private ArrayList<CheckPattern> rows;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<CheckPattern> getRows() {
        return rows;
    }

    public static class CheckPattern implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
