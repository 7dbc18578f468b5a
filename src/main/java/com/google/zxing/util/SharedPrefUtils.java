package com.google.zxing.util;

/**
 * The scan module's name for the app's preferences (file "config").
 */
public class SharedPrefUtils extends com.example.innovation.utils.SharedPrefUtils {
}
