/*
 * Carries a list of DinnerPurchaseListBean rows plus an int total in public fields, read and
 * written directly.
 */
package com.example.innovation.bean;

import java.util.List;

public class DinnerPurchaseListMo {

    public List<DinnerPurchaseListBean> rows;
    public int total;
}
