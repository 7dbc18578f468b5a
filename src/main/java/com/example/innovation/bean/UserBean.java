package com.example.innovation.bean;

public class UserBean {
    private String id;
    private String zhName;
    private String loginName;
    private String phone;
    private String icard;
    private String icardAll;
    private String icons;
    private String rank;

    public String getId() {
        return id;
    }

    public String getZhName() {
        return zhName;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getPhone() {
        return phone;
    }

    public String getIcard() {
        return icard;
    }

    public String getIcardAll() {
        return icardAll;
    }

    public String getIcons() {
        return icons;
    }

    public String getRank() {
        return rank;
    }
}
