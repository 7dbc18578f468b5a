/*
 * Pairs a name with a health image value, both Strings behind getters and setters; neither is
 * validated, and unset fields read null.
 */
package com.example.innovation.bean;

public class HealthCertificatePhotoBean {
    private String name;
    private String healthImg;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHealthImg() {
        return healthImg;
    }

    public void setHealthImg(String healthImg) {
        this.healthImg = healthImg;
    }
}
