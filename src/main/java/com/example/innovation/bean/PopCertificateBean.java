package com.example.innovation.bean;

/**
 * A kind of certificate: the field names of its image and number, and the titles shown for them.
 */
public class PopCertificateBean {
    private String keyImage;
    private String keyValue;
    private String noTitle;
    private String imgTitle;

    public PopCertificateBean(String keyImage, String keyValue, String noTitle, String imgTitle) {
        this.keyImage = keyImage;
        this.keyValue = keyValue;
        this.noTitle = noTitle;
        this.imgTitle = imgTitle;
    }

    public String getKeyImage() {
        return keyImage;
    }

    public String getKeyValue() {
        return keyValue;
    }

    public String getNoTitle() {
        return noTitle;
    }

    public String getImgTitle() {
        return imgTitle;
    }
}
