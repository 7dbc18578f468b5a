package com.example.innovation.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists kept in one text field.
 */
public class StringSplitUtils {

    /**
     * The non-empty parts of a comma-separated text, such as the image paths of a record; null or
     * empty text gives an empty list.
     */
    public static List<String> SplitUtils(String text) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return list;
        }
        for (String part : text.split(",")) {
            if (!TextUtils.isEmpty(part.trim())) {
                list.add(part.trim());
            }
        }
        return list;
    }
}
