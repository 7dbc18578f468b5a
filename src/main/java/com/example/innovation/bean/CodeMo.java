/*
 * Holds an integer code and a map from string keys to lists of strings.
 */
package com.example.innovation.bean;

import java.util.List;
import java.util.Map;

public class CodeMo {
    public int code;
    public Map<String, List<String>> data;

}
