package com.example.innovation.bean;

public class Fields {
}
