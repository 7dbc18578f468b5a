/*
 * Filters a goods list by a search string, matching against each name's pinyin spelling or
 * initials, or by plain substring of the name. search clears and refills the caller's match list
 * in data order, and the continue keeps each goods from being added more than once.
 */
package com.example.innovation.utils;

import android.text.TextUtils;

import com.example.innovation.bean.GoodsInfo;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GoodsListRetrieve {
    /**
     * 根据搜索字符串进行过滤
     *
     * @param searchStr
     */
    public static void search(String searchStr, ArrayList<GoodsInfo> data, ArrayList<GoodsInfo> match) {
        match.clear();
        // 数据收集---即匹查滤过程，把所有匹配的结果放入匹配结果容器中
        ChineseSpelling chineseSpelling = ChineseSpelling.getInstance();
        // The shared ChineseSpelling instance needs setResource before getSpelling; the query's
        // spelling is read here, before contains reuses the instance for each name.
        chineseSpelling.setResource(searchStr);
        String spelling = chineseSpelling.getSpelling();
        for (GoodsInfo goods : data) {
            if (contains(goods, spelling)) {
                match.add(goods);
                continue;
            }
            //拼音未匹配时按名称直接匹配
            if (goods.getName() != null && goods.getName().contains(searchStr)) {
                match.add(goods);
            }
        }
    }

    /**
     * 判断是否包含
     *
     * @param goods
     * @param searchStr
     * @return
     */
    private static boolean contains(GoodsInfo goods, String searchStr) {
        if (TextUtils.isEmpty(goods.getName())) {
            return false;
        }
        boolean isMatch = false;
        // Pattern.quote makes the spelling match literally, and the flag makes it ignore case.
        Pattern pattern = Pattern.compile(Pattern.quote(searchStr), Pattern.CASE_INSENSITIVE);

        // 通过名字首字母比较
        if (searchStr.length() < 6){//搜索串较短时才按首字母匹配
            String firstLetters = FirstLetterUtil.getFirstLetter(goods.getName());
            Matcher matcher = pattern.matcher(firstLetters);
            if (matcher.find()) {
                isMatch = true;
            }
        }

        if (!isMatch) {
            // 通过汉字拼音比较
            ChineseSpelling chineseSpelling = ChineseSpelling.getInstance();
            chineseSpelling.setResource(goods.getName());
            String spelling = chineseSpelling.getSpelling();
            Matcher matcher = pattern.matcher(spelling);
            if (matcher.find()) {
                isMatch = true;
            }
        }
        return isMatch;
    }
}
