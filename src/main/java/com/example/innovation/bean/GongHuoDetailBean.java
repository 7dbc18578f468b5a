/*
 * Groups one PurchaseOrder with its list of PurchaseOrderDetail lines and a result flag, as a
 * Serializable holder with getters and setters.
 */
package com.example.innovation.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GongHuoDetailBean implements Serializable{
    private PurchaseOrder cgd;
    private ArrayList<PurchaseOrderDetail> xqlist;
    /**
     * Primitive, so it reads false until setSuccess(true) is called.
     */
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public PurchaseOrder getCgd() {
        return cgd;
    }

    public void setCgd(PurchaseOrder cgd) {
        this.cgd = cgd;
    }

    public ArrayList<PurchaseOrderDetail> getXqlist() {
        return xqlist;
    }

    public void setXqlist(ArrayList<PurchaseOrderDetail> xqlist) {
        this.xqlist = xqlist;
    }
}
