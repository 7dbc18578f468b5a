package com.example.innovation.bean;

/**
 * What the page asks to share.
 */
public class ShareMo {
    public String id;
    public String title;
    public String desc;
    public String imgUrl;
    public String link;
    public String isShara;
}
