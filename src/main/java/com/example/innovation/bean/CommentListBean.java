/*
 * A serializable wrapper holding a result count, a list of SellerComment rows, a success flag and
 * an ErrorInfo. results and success are boxed Integer and Boolean, so unset values read as null
 * rather than 0 or false, and unboxing them without a check throws.
 */
package com.example.innovation.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CommentListBean implements Serializable {

    private Integer results;
    private ArrayList<SellerComment> rows;
    private Boolean success;
    private ErrorInfo errors;

    public Integer getResults() {
        return results;
    }

    public void setResults(Integer results) {
        this.results = results;
    }

    public ArrayList<SellerComment> getRows() {
        return rows;
    }

    public void setRows(ArrayList<SellerComment> rows) {
        this.rows = rows;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public ErrorInfo getErrors() {
        return errors;
    }

    public void setErrors(ErrorInfo errors) {
        this.errors = errors;
    }
}
