package com.example.innovation.bean;

import java.util.List;

/**
 * An enterprise's score (积分) record.
 */
public class JfGlBean {
    private String id;
    private String name;
    private String fullName;
    private String reperson;
    private String telAll;
    private String bndjf;//本年度累计评分
    private String operateImg;//铭牌照
    private String createTime;
    private String userName;
    private String score;
    private String explain;
    private String image;
    private String principalSignatureImg;
    private String recordHtml;
    private List<ItemList> itemList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFullName() {
        return fullName;
    }

    public String getReperson() {
        return reperson;
    }

    public String getTelAll() {
        return telAll;
    }

    public String getBndjf() {
        return bndjf;
    }

    public String getOperateImg() {
        return operateImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getScore() {
        return score;
    }

    public String getExplain() {
        return explain;
    }

    public String getImage() {
        return image;
    }

    public String getPrincipalSignatureImg() {
        return principalSignatureImg;
    }

    public String getRecordHtml() {
        return recordHtml;
    }

    public List<ItemList> getItemList() {
        return itemList;
    }

    public static class ItemList {
        private String optiontext;
        private double optionval;

        public String getOptiontext() {
            return optiontext;
        }

        public double getOptionval() {
            return optionval;
        }
    }
}
