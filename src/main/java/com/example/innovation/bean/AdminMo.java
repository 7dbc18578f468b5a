package com.example.innovation.bean;

import java.util.List;

public class AdminMo {
    public List<SelectSafe> rows;
}
