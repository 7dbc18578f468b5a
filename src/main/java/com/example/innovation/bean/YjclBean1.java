package com.example.innovation.bean;

public class YjclBean1 {
    private String id;
    private String txt;
    private int choseType;

    public String getId() {
        return id;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public int getChoseType() {
        return choseType;
    }

    public void setChoseType(int choseType) {
        this.choseType = choseType;
    }
}
