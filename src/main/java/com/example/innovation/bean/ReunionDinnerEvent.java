/*
 * Immutable message carrying a code, a position and a keyword; every field is final and exposed
 * through getters only.
 */
package com.example.innovation.bean;

public class ReunionDinnerEvent {

    private final int msgCode;
    private final int position;

    private final String keyWord;

    public int getMsgCode() {
        return msgCode;
    }

    public int getPosition() {
        return position;
    }

    public String getKeyWord() {
        return keyWord;
    }

    /**
     * Does no null check, so keyWord may be null.
     */
    public ReunionDinnerEvent(int msgCode, int position, String keyWord) {
        this.msgCode = msgCode;
        this.position = position;
        this.keyWord = keyWord;
    }
}
