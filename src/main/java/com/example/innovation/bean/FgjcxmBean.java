package com.example.innovation.bean;

import java.util.ArrayList;

public class FgjcxmBean {
    private ArrayList<Rows> rows;

    public ArrayList<Rows> getRows() {
        return rows;
    }

    public static class Rows {
        private String projectName;

        public String getProjectName() {
            return projectName;
        }
    }
}
