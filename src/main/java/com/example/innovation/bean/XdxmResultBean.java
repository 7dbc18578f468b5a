/*
 * Serializable result wrapper shaped like XdffResultBean but listing Xdxminfo rows. success is
 * read and written through isSeccess and setSeccess.
 */
package com.example.innovation.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class XdxmResultBean  implements Serializable {
    private boolean success;
    /**
     * errors is an Object, so its runtime type must be checked before a cast, and rows is null
     * until it is set.
     */
    private Object errors;
    private ArrayList<Xdxminfo> rows;


    public ArrayList<Xdxminfo> getRows() {
        return rows;
    }

    public void setRows(ArrayList<Xdxminfo> rows) {
        this.rows = rows;
    }

    public boolean isSeccess() {
        return success;
    }

    public void setSeccess(boolean seccess) {
        this.success = seccess;
    }

    public Object getErrors() {
        return errors;
    }

    public void setErrors(Object errors) {
        this.errors = errors;
    }
}
