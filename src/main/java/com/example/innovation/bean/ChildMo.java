/*
 * A serializable holder for one selectable item: an id, a display label, a code, a signature image
 * string, a type name and a checked flag. Three constructors fill different subsets of these
 * fields. Any field a constructor skips starts as null, or as false for the flag. Two getter and
 * setter pairs read and write the same checked flag, so callers can use either pair.
 */
package com.example.innovation.bean;

import java.io.Serializable;

public class ChildMo implements Serializable {
    private String id;              //id
    private String child;           //名称
    private String childCode;       //代码
    private String signatureImg;    //签名

    /**
     * This is the only non-string state. ismIsChecked, setmIsChecked, isChecked and setChecked all
     * act on this one field.
     */
    private boolean mIsChecked;     //是否选中

    private String typeName;

    public String getSignatureImg() {
        return signatureImg;
    }

    public void setSignatureImg(String signatureImg) {
        this.signatureImg = signatureImg;
    }

    /**
     * Leaves childCode and typeName null and the checked flag false.
     */
    public ChildMo(String id, String child, String signatureImg) {
        this.id = id;
        this.child = child;
        this.signatureImg = signatureImg;
    }

    /**
     * Leaves typeName null.
     */
    public ChildMo(String id, String child, String childCode, boolean isChecked, String signatureImg) {
        this.id = id;
        this.child = child;
        this.childCode = childCode;
        this.mIsChecked = isChecked;
        this.signatureImg = signatureImg;
    }

    /**
     * typeName comes third, before childCode. Both are Strings, so swapped arguments still compile
     * and are stored in the wrong fields.
     */
    public ChildMo(String id, String child, String typeName, String childCode, boolean isChecked, String signatureImg) {
        this.id = id;
        this.child = child;
        this.typeName = typeName;
        this.childCode = childCode;
        this.mIsChecked = isChecked;
        this.signatureImg = signatureImg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChild() {
        return child;
    }

    public void setChild(String child) {
        this.child = child;
    }

    public String getChildCode() {
        return childCode;
    }

    public void setChildCode(String childCode) {
        this.childCode = childCode;
    }

    public boolean ismIsChecked() {
        return mIsChecked;
    }

    public void setmIsChecked(boolean mIsChecked) {
        this.mIsChecked = mIsChecked;
    }

    /**
     * Returns the same value as ismIsChecked, so a change made through setChecked is seen through
     * both getters.
     */
    public boolean isChecked() {
        return mIsChecked;
    }

    public void setChecked(boolean checked) {
        mIsChecked = checked;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
