package com.example.innovation.custom;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The answers of a check carried between its screens.
 */
public class SerializableHashMap implements Serializable {
    private HashMap<Integer, Integer> resultMap;
    private HashMap<Integer, String> isFocus;
    private HashMap<Integer, String> isReasonBug;

    public HashMap<Integer, Integer> getResultMap() {
        return resultMap;
    }

    public void setResultMap(HashMap<Integer, Integer> resultMap) {
        this.resultMap = resultMap;
    }

    public HashMap<Integer, String> getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(HashMap<Integer, String> isFocus) {
        this.isFocus = isFocus;
    }

    public HashMap<Integer, String> getIsReasonBug() {
        return isReasonBug;
    }

    public void setIsReasonBug(HashMap<Integer, String> isReasonBug) {
        this.isReasonBug = isReasonBug;
    }
}
