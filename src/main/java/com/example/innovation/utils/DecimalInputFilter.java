package com.example.innovation.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Lets a number field take at most the given digits before and after the point, e.g. (3, 1)
 * allows "123.4" but not "1234" or "1.23".
 */
public class DecimalInputFilter implements InputFilter {

    private final Pattern pattern;

    public DecimalInputFilter(int integerDigits, int decimalDigits) {
        pattern = Pattern.compile("\\d{0," + integerDigits + "}(\\.\\d{0," + decimalDigits + "})?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        return pattern.matcher(result).matches() ? null : "";
    }
}
