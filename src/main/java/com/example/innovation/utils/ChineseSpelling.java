package com.example.innovation.utils;

/**
 * The full pinyin of a text, for searching names by spelling: "北京ab" → "beijingab".
 */
public class ChineseSpelling {

    private static final ChineseSpelling INSTANCE = new ChineseSpelling();

    private String resource = "";

    public static ChineseSpelling getInstance() {
        return INSTANCE;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getSpelling() {
        StringBuilder sb = new StringBuilder();
        for (HanziToPinyin.Token token : HanziToPinyin.getInstance().get(resource)) {
            sb.append(token.target);
        }
        return sb.toString();
    }
}
