package com.example.innovation.bean;

import java.io.Serializable;

public class SellerComment implements Serializable {
}
