/*
 * Serializable result wrapper with a success flag, an errors value typed as Object and a list of
 * Xdffinfo rows. The flag is reached through isSeccess and setSeccess.
 */
package com.example.innovation.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class XdffResultBean  implements Serializable {
    private boolean success;
    /**
     * Typed as Object, so callers must check its runtime type before casting; rows is null until
     * set.
     */
    private Object errors;
    private ArrayList<Xdffinfo> rows;


    public ArrayList<Xdffinfo> getRows() {
        return rows;
    }

    public void setRows(ArrayList<Xdffinfo> rows) {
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
