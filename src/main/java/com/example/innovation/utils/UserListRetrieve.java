/*
 * Filters a user list by a search key. A user matches when the key appears in the pinyin initials
 * or full pinyin of the nickname, or when the raw key appears in the nickname as typed. search
 * rebuilds the caller's result list, and contains does the pinyin matching.
 */
package com.example.innovation.utils;

import android.text.TextUtils;

import com.example.innovation.bean.User;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * 实现检索功能，得到符合条件的人的列表
 *
 * */

public class UserListRetrieve {

    /**
     * right is cleared and refilled in the order of users, each user at most once. ChineseSpelling
     * is a shared instance, so setResource must come before each getSpelling.
     */
    public static void search(String key, ArrayList<User> users, ArrayList<User> right) {
        right.clear();
        ChineseSpelling chineseSpelling = ChineseSpelling.getInstance();
        chineseSpelling.setResource(key);//输入要检索的关键词
        String pyKey = chineseSpelling.getSpelling();//得到关键词的拼音
        for (User user : users) {
            // 通过中文检索人名字
            if (UserListRetrieve.contains(user, pyKey)) {
                right.add(user);
            }
            // 通过英文/数字检索人名字
            else if (!Util.isEmpty(user.getNickname())&&user.getNickname().contains(key)){
                right.add(user);
            }
        }

    }

    private static boolean contains(User user, String key) {
        if (TextUtils.isEmpty(user.getNickname())) {
            return false;
        }
        // 关键词按字面匹配
        Pattern pattern = Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE);
        boolean isMatch = false;
        //如果检索的关键字少于6个，检索首字母
        if (key.length() < 6) {
            String py = FirstLetterUtil.getFirstLetter(user.getNickname());
            isMatch = pattern.matcher(py).find();
        }
        //当首字母不能满足条件时，进行全拼匹配
        if (!isMatch) {
            ChineseSpelling chineseSpelling = ChineseSpelling.getInstance();
            chineseSpelling.setResource(user.getNickname());
            String py = chineseSpelling.getSpelling();
            isMatch = pattern.matcher(py).find();
        }

        return isMatch;
    }
}
