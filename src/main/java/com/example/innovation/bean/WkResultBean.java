/*
 * Serializable result wrapper holding a success flag, an error string and a list of Wkinfo rows.
 * The flag's accessors are named isSeccess and setSeccess, but they read and write the success
 * field.
 */
package com.example.innovation.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class WkResultBean  implements Serializable{
    private boolean success;
    private  String errors;
    /**
     * rows is null until setRows is called, so callers must check before iterating.
     */
    private ArrayList<Wkinfo> rows;


    public ArrayList<Wkinfo> getRows() {
        return rows;
    }

    public void setRows(ArrayList<Wkinfo> rows) {
        this.rows = rows;
    }

    public boolean isSeccess() {
        return success;
    }

    public void setSeccess(boolean seccess) {
        this.success = seccess;
    }

    public String getErrors() {
        return errors;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }
}
