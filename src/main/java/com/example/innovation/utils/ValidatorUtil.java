package com.example.innovation.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 输入校验.
 */
public class ValidatorUtil {

    /**
     * At least 8 characters with an upper-case letter, a lower-case letter, a digit and a special
     * character, as the password screens ask.
     */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Z])(?=.*[a-z])(?=.*\\d)(?=.*[^A-Za-z\\d\\s]).{8,}$");

    public static boolean isPassword(String password) {
        return !TextUtils.isEmpty(password) && PASSWORD.matcher(password).matches();
    }

    public static boolean isPhone(String phone) {
        return CommonUtils.isMobileNO(phone);
    }
}
