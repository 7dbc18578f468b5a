/*
 * Wraps a response in a Serializable holder: a success flag, an error string and a list of banner
 * rows.
 */
package com.example.innovation.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BannerListBean implements Serializable{

    /**
     * The flag defaults to false when it is never set.
     */
    private boolean success;
    private String  errors;
    /**
     * Held as an ArrayList, which is Serializable; whether the whole bean serializes still depends
     * on BannerBean.
     */
    private ArrayList<BannerBean> rows;

    public ArrayList<BannerBean> getRows() {
        return rows;
    }

    public void setRows(ArrayList<BannerBean> rows) {
        this.rows = rows;
    }

    public boolean isSeccess() {
        return success;
    }

    public void setSeccess(boolean seccess) {
        success = seccess;
    }

    public String getErrors() {
        return errors;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }
}
