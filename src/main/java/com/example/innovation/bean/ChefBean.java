package com.example.innovation.bean;

public class ChefBean {
    private String name;
    private String idcard;
    private int type;
    private String phone;
    private int healthStatus;
    private String healthBegindate;
    private String healthTime;
    private String healthImg;
    private String id;

    public String getName() {
        return name;
    }

    public String getIdcard() {
        return idcard;
    }

    public int getType() {
        return type;
    }

    public String getPhone() {
        return phone;
    }

    public int getHealthStatus() {
        return healthStatus;
    }

    public String getHealthBegindate() {
        return healthBegindate;
    }

    public String getHealthTime() {
        return healthTime;
    }

    public String getHealthImg() {
        return healthImg;
    }

    public String getId() {
        return id;
    }
}
