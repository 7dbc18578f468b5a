package com.example.innovation.bean;

import java.util.List;

public class PurchaseListMo {
    public List<PurchaseDetailMo> rows;
}
