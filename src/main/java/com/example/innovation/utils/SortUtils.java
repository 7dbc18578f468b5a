package com.example.innovation.utils;

/**
 * Labels of answer options.
 */
public class SortUtils {

    /**
     * The letter label of a zero-based option index: 0 → "A", 25 → "Z", 26 → "AA".
     */
    public static String SotUtils(int index) {
        StringBuilder sb = new StringBuilder();
        int n = Math.max(index, 0);
        do {
            sb.insert(0, (char) ('A' + n % 26));
            n = n / 26 - 1;
        } while (n >= 0);
        return sb.toString();
    }
}
