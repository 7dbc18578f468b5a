/*
 * Carries two image URL strings plus two flag strings and can be passed between Android components
 * as a Parcelable. writeToParcel writes ValueUrl, TextUrl and isCapture in that order and the
 * Parcel constructor reads them back in the same order, so a field added to one must be added to
 * the other at the same position.
 */
package com.example.innovation.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ImgUrl implements Parcelable {

    /**
     * ValueUrl
     */
    private String ValueUrl;

    /**
     * TextUrl
     */
    private String TextUrl;
    private String isHaveNetPic = "0"; // 0:否 1：是

    private String isCapture;


    public ImgUrl() {


    }

    /**
     * isHaveNetPic is not read here, so an instance rebuilt from a Parcel keeps the field
     * initializer's "0" whatever the sender held.
     */
    protected ImgUrl(Parcel in) {
        ValueUrl = in.readString();
        TextUrl = in.readString();
        isCapture = in.readString();
    }

    public static final Creator<ImgUrl> CREATOR = new Creator<ImgUrl>() {
        @Override
        public ImgUrl createFromParcel(Parcel in) {
            return new ImgUrl(in);
        }

        @Override
        public ImgUrl[] newArray(int size) {
            return new ImgUrl[size];
        }
    };

    public String getIsHaveNetPic() {
        return isHaveNetPic;
    }

    public void setIsHaveNetPic(String isHaveNetPic) {
        this.isHaveNetPic = isHaveNetPic;
    }

    public String getValueUrl() {
        return ValueUrl;
    }

    public void setValueUrl(String valueUrl) {
        ValueUrl = valueUrl;
    }

    public String getTextUrl() {
        return TextUrl;
    }

    public void setTextUrl(String textUrl) {
        TextUrl = textUrl;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ValueUrl);
        dest.writeString(TextUrl);
        dest.writeString(isCapture);
    }

    public String getIsCapture() {
        return isCapture;
    }

    public void setIsCapture(String isCapture) {
        this.isCapture = isCapture;
    }
}
