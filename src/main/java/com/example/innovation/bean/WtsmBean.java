/*
 * Holds a problemImgs string and an imgIndex int; both fields are public, so they can be set
 * directly as well as through the accessors.
 */
package com.example.innovation.bean;

public class WtsmBean {
       public String problemImgs;

    public String getProblemImgs() {
        return problemImgs;
    }

    public void setProblemImgs(String problemImgs) {
        this.problemImgs = problemImgs;
    }

    /**
     * Being an int, imgIndex starts at 0 rather than null.
     */
    public int imgIndex;

    public int getImgIndex() {
        return imgIndex;
    }

    public void setImgIndex(int imgIndex) {
        this.imgIndex = imgIndex;
    }
}
