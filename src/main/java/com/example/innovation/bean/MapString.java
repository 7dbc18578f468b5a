/*
 * Holds a list key and lazily derives the upper-case index letter shown beside it, or "#". Reading
 * the letter calls setUserInitialLetter on this object, which passes the key to the inner
 * GetInitialLetter helper. That helper looks up the key's first character through HanziToPinyin
 * and keeps the first letter of the first token.
 */
package com.example.innovation.bean;

import android.text.TextUtils;

import com.example.innovation.utils.HanziToPinyin;

import java.util.ArrayList;

public class MapString {
    private String mapKey;//给listview绑定的key
    private String initialLetter;//显示首字母的设置

    public String getMapKey() {
        return mapKey;
    }

    public void setMapKey(String mapKey) {
        this.mapKey = mapKey;
    }

    /**
     * The letter is computed only while initialLetter is null. A later setMapKey does not clear
     * it, so the old letter is returned until setInitialLetter(null) is called.
     */
    public String getInitialLetter() {
        if (initialLetter == null) {
            setUserInitialLetter(this);
        }
        return initialLetter;
    }

    public void setInitialLetter(String initialLetter) {
        this.initialLetter = initialLetter;
    }

    private class GetInitialLetter {
        /**
         * Returns "#" in any of these cases: the key is empty, it starts with a digit (e.g.
         * "3abc"), no tokens come back, the first token's target is empty, or its first letter
         * falls outside A–Z.
         */
        String getLetter(String aimKey) {
            if (TextUtils.isEmpty(aimKey))
                return "#";

            if (Character.isDigit(aimKey.toLowerCase().charAt(0))) {
                return "#";
            } else {
                ArrayList<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance().get(aimKey.substring(0, 1));
                if (tokens != null && tokens.size() > 0) {
                    HanziToPinyin.Token token = tokens.get(0);
                    if (token.target.length() > 0) {
                        String letter = token.target.substring(0, 1).toUpperCase();
                        char aimLetter = letter.charAt(0);
                        if (aimLetter >= 'A' && aimLetter <= 'Z') {
                            return letter;
                        }
                    }
                }
            }

            return "#";
        }

    }

    /**
     * 设置用户显示首字母
     *
     * @param bean 数据实体
     */
    public void setUserInitialLetter(MapString bean) {//初始化首字母
        if (!TextUtils.isEmpty(bean.getMapKey())) {
            bean.setInitialLetter(new GetInitialLetter().getLetter(bean.getMapKey()));
        } else {
            // This branch runs only for an empty key, so its condition, which also needs a
            // non-empty key, is false and "#" is always stored.
            String init_letter = "#";
            bean.setInitialLetter(init_letter == "#" && !TextUtils.isEmpty(bean.getMapKey()) ?
                    new GetInitialLetter().getLetter(bean.getMapKey()) :
                    init_letter);
        }
    }
}
