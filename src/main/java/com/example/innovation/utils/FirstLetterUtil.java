package com.example.innovation.utils;

/**
 * The first letters of a text's pinyin, for searching names by initials: "北京ab" → "bjab"
 * (characters that are not Chinese are kept as they are).
 */
public class FirstLetterUtil {

    public static String getFirstLetter(String text) {
        StringBuilder sb = new StringBuilder();
        if (text == null) {
            return "";
        }
        for (int i = 0; i < text.length(); i++) {
            String c = text.substring(i, i + 1);
            for (HanziToPinyin.Token token : HanziToPinyin.getInstance().get(c)) {
                sb.append(token.target.charAt(0));
            }
        }
        return sb.toString();
    }
}
