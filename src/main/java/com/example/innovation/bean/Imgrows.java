/*
 * Holds one image entry of six text fields, set and read through plain accessors with no checks,
 * so null or empty values pass through unchanged.
 */
package com.example.innovation.bean;

/**
 * description:图片
 **/
public class Imgrows {

    /*id*/
    private String id;

    /***监督点
     */
    private String jyd;

    /**
     * 经营单位
     */
    private String yydname;

    /**
     * 图片标题
     */
    private String imgtitle;

    /**
     * 图片链接
     */
    private String imgs;
    /**
     * @Description: 图片说明,conent
     */
    private String imgctitle;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJyd() {
        return jyd;
    }

    public void setJyd(String jyd) {
        this.jyd = jyd;
    }

    public String getYydname() {
        return yydname;
    }

    public void setYydname(String yydname) {
        this.yydname = yydname;
    }

    public String getImgtitle() {
        return imgtitle;
    }

    public void setImgtitle(String imgtitle) {
        this.imgtitle = imgtitle;
    }

    /**
     * Returns the link text exactly as stored; nothing here splits or validates it, so any format
     * it follows is fixed by whoever sets it.
     */
    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getImgctitle() {
        return imgctitle;
    }

    public void setImgctitle(String imgctitle) {
        this.imgctitle = imgctitle;
    }
}
