/*
 * Produces sorted string forms. sortStr joins a sorted copy of a list with '|', and tokenSort
 * returns a fixed set of names sorted and printed with Arrays.toString.
 */
package com.example.innovation.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class TokenSortUtil {

    /**
     * The result depends only on the seven names added here: [adam, aff, affe, charlie, david,
     * oscar, ryan]. aff comes before affe because it is a prefix of it.
     */
    public static String tokenSort(String[] args) throws Exception {
        List<String> list = new ArrayList<>();
        list.add("oscar");
        list.add("charlie");
        list.add("ryan");
        list.add("adam");
        list.add("david");
        list.add("aff");
        list.add("affe");

        Object[] array = list.toArray();
        Arrays.sort(array);

        String str = Arrays.toString(array);
        return str;

    }

    /**
     * The list is copied into an array before sorting, so the list itself keeps its order. For
     * example, [b, a] gives a|b, and null or empty input gives an empty string.
     */
    public static String sortStr(List<String> list) {
        if (list != null && !list.isEmpty()) {
            String result;
            String[] array = list.toArray(new String[list.size()]);
            Arrays.sort(array);
            result = StringUtils.join(array, '|');
            return result;
        }
        return "";
    }

}
