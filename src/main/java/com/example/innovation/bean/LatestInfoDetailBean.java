/*
 * Pairs a success flag with one InfoDetail carrying the fields of a single record. The outer bean
 * and the nested class are both Serializable, so the whole pair can be serialized together.
 * Neither holds logic: values pass in through setters and come out through getters unchanged.
 * InfoDetail repeats most of LatestInfoBean's fields, lacks advertising_link, and adds the
 * usrCount, context and status fields.
 */
package com.example.innovation.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class LatestInfoDetailBean implements Serializable {
    /**
     * This is a primitive boolean, so a new bean reports false from isSuccess until
     * setSuccess(true) is called.
     */
    private boolean success;
    /**
     * Stays null until setData is called, so code reading fields through getData must check it
     * first or get a NullPointerException.
     */
    private InfoDetail data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public InfoDetail getData() {
        return data;
    }

    public void setData(InfoDetail data) {
        this.data = data;
    }


    /**
     * Being a static nested class, it can be created without an outer LatestInfoDetailBean and
     * holds no hidden reference to one. It must itself be Serializable for the outer bean's data
     * field to serialize.
     */
    public static class InfoDetail implements Serializable {

        private String id;
        private Integer facebook_type;
        private String facebook_title;
        private String facebook_fb_date;
        private Integer facebook_traffic;
        private Integer facebook_usrCount;
        private String img_title;
        private String video_link;
        private String facebook_context;
        private Integer facebook_likeCount;
        private String facebook_announcer;
        private Integer xssx;
        /**
         * Like the other numeric fields here it is an Integer, so a missing status reads as null
         * rather than 0.
         */
        private Integer facebook_status;
        private ArrayList<LianDongItem> faceldlist;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Integer getFacebook_type() {
            return facebook_type;
        }

        public void setFacebook_type(Integer facebook_type) {
            this.facebook_type = facebook_type;
        }

        public String getFacebook_title() {
            return facebook_title;
        }

        public void setFacebook_title(String facebook_title) {
            this.facebook_title = facebook_title;
        }

        public String getFacebook_fb_date() {
            return facebook_fb_date;
        }

        public void setFacebook_fb_date(String facebook_fb_date) {
            this.facebook_fb_date = facebook_fb_date;
        }

        public Integer getFacebook_traffic() {
            return facebook_traffic;
        }

        public void setFacebook_traffic(Integer facebook_traffic) {
            this.facebook_traffic = facebook_traffic;
        }

        public Integer getFacebook_usrCount() {
            return facebook_usrCount;
        }

        public void setFacebook_usrCount(Integer facebook_usrCount) {
            this.facebook_usrCount = facebook_usrCount;
        }

        public String getImg_title() {
            return img_title;
        }

        public void setImg_title(String img_title) {
            this.img_title = img_title;
        }

        public String getVideo_link() {
            return video_link;
        }

        public void setVideo_link(String video_link) {
            this.video_link = video_link;
        }

        public String getFacebook_context() {
            return facebook_context;
        }

        public void setFacebook_context(String facebook_context) {
            this.facebook_context = facebook_context;
        }

        public Integer getFacebook_likeCount() {
            return facebook_likeCount;
        }

        public void setFacebook_likeCount(Integer facebook_likeCount) {
            this.facebook_likeCount = facebook_likeCount;
        }

        public String getFacebook_announcer() {
            return facebook_announcer;
        }

        public void setFacebook_announcer(String facebook_announcer) {
            this.facebook_announcer = facebook_announcer;
        }

        public Integer getXssx() {
            return xssx;
        }

        public void setXssx(Integer xssx) {
            this.xssx = xssx;
        }

        public Integer getFacebook_status() {
            return facebook_status;
        }

        public void setFacebook_status(Integer facebook_status) {
            this.facebook_status = facebook_status;
        }

        /**
         * Returns the live list reference rather than a copy, so edits by the caller change this
         * object's state.
         */
        public ArrayList<LianDongItem> getFaceldlist() {
            return faceldlist;
        }

        public void setFaceldlist(ArrayList<LianDongItem> faceldlist) {
            this.faceldlist = faceldlist;
        }
    }

}
