/*
 * Filters a stock goods list by a search keyword. An item matches when the converted spelling of
 * the keyword fits its name, or when the raw keyword appears in the name text. search fills the
 * caller's output list, and contains does the per-item spelling and first-letter test.
 */
package com.example.innovation.utils;

import android.text.TextUtils;

import com.example.innovation.bean.StockGoodsListBean;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * 库存物品查询
 */
public class StockGoodsListRetrieve {


    // 将alllist中与关键字匹配的物品放入contacts
    public static void search(String key, ArrayList<StockGoodsListBean.StockGoods> alllist, ArrayList<StockGoodsListBean.StockGoods> contacts) {
        // contacts is emptied first, so afterwards it holds only this search's matches.
        contacts.clear();
        ChineseSpelling finder = ChineseSpelling.getInstance();
        finder.setResource(key);
        String spelling = finder.getSpelling();
        for (int i = 0; i < alllist.size(); i++) {
            if (contains(alllist.get(i), spelling)) {
                contacts.add(alllist.get(i));
            } else if (alllist.get(i).getGoods().getName() != null && alllist.get(i).getGoods().getName().contains(key)) {
                contacts.add(alllist.get(i));
            }
        }
    }


    /**
     * 实现汉字查询的核心功能，wxStatus为待比较的物品
     */
    //进行比较
    private static boolean contains(StockGoodsListBean.StockGoods wxStatus, String key) {
        //如果物品名称为空则返回，TextUtils是android操作字符串的工具类
        if (TextUtils.isEmpty(wxStatus.getGoods().getName()))
            return false;
        //关键字较短时先匹配名称的首字母
        boolean isNameContains = false;//CASE_INSENSITIVE忽略比较的大小写
        // Pattern.quote makes key literal, so regex characters in the search text are matched as
        // plain characters.
        Pattern pt = Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE);
        // Keys of up to 5 characters are first tried against the name's first-letter form, for
        // example a 3-letter key against the initials. Longer keys, or short ones that miss, fall
        // through to the full spelling.
        if (key.length() < 6) {
            isNameContains = pt.matcher(FirstLetterUtil.getFirstLetter(wxStatus.getGoods().getName())).find();
        }
        if (!isNameContains) {
            ChineseSpelling finder = ChineseSpelling.getInstance();
            finder.setResource(wxStatus.getGoods().getName());
            return pt.matcher(finder.getSpelling()).find();
        } else {
            return isNameContains;
        }
    }
}
