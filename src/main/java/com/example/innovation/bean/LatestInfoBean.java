/*
 * Holds one record as plain mutable state. Every field starts null, is filled through its setter
 * and is read back unchanged through its getter, with no checks, defaults or logic in between. It
 * implements Serializable, so an instance and its fields can be written whole by Java
 * serialization. Most of its field names and types recur in LatestInfoDetailBean.InfoDetail.
 */
package com.example.innovation.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class LatestInfoBean implements Serializable {

    private String id;
    private String facebook_title;
    /**
     * The numeric fields use Integer rather than int, so a value that was never set stays null
     * rather than 0; unboxing such a null into an int throws NullPointerException.
     */
    private Integer facebook_type;
    private String facebook_fb_date;
    private String img_title;
    private Integer facebook_traffic;
    private Integer facebook_likeCount;
    private String advertising_link;
    private String video_link;
    private String facebook_announcer;
    private Integer xssx;
    /**
     * Holds LianDongItem entries. Serializing this bean also serializes the list, and that
     * succeeds only if each element in it is serializable.
     */
    private ArrayList<LianDongItem> faceldlist;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFacebook_title() {
        return facebook_title;
    }

    public void setFacebook_title(String facebook_title) {
        this.facebook_title = facebook_title;
    }

    public Integer getFacebook_type() {
        return facebook_type;
    }

    public void setFacebook_type(Integer facebook_type) {
        this.facebook_type = facebook_type;
    }

    public String getFacebook_fb_date() {
        return facebook_fb_date;
    }

    public void setFacebook_fb_date(String facebook_fb_date) {
        this.facebook_fb_date = facebook_fb_date;
    }

    public String getImg_title() {
        return img_title;
    }

    public void setImg_title(String img_title) {
        this.img_title = img_title;
    }

    public Integer getFacebook_traffic() {
        return facebook_traffic;
    }

    public void setFacebook_traffic(Integer facebook_traffic) {
        this.facebook_traffic = facebook_traffic;
    }

    public Integer getFacebook_likeCount() {
        return facebook_likeCount;
    }

    public void setFacebook_likeCount(Integer facebook_likeCount) {
        this.facebook_likeCount = facebook_likeCount;
    }

    public String getAdvertising_link() {
        return advertising_link;
    }

    public void setAdvertising_link(String advertising_link) {
        this.advertising_link = advertising_link;
    }

    public String getVideo_link() {
        return video_link;
    }

    public void setVideo_link(String video_link) {
        this.video_link = video_link;
    }

    public String getFacebook_announcer() {
        return facebook_announcer;
    }

    public void setFacebook_announcer(String facebook_announcer) {
        this.facebook_announcer = facebook_announcer;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes items changes
     * this bean's list; it is null until setFaceldlist is called.
     */
    public ArrayList<LianDongItem> getFaceldlist() {
        return faceldlist;
    }

    /**
     * Stores the given reference directly, so later changes the caller makes to that list show
     * through getFaceldlist.
     */
    public void setFaceldlist(ArrayList<LianDongItem> faceldlist) {
        this.faceldlist = faceldlist;
    }

    public Integer getXssx() {
        return xssx;
    }

    public void setXssx(Integer xssx) {
        this.xssx = xssx;
    }
}
