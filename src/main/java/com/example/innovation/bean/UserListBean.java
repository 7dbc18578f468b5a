package com.example.innovation.bean;

import java.util.ArrayList;

public class UserListBean {
    private boolean success;
    private ArrayList<User> rows;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<User> getRows() {
        return rows;
    }
}
