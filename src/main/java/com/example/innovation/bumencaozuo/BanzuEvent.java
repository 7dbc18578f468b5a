package com.example.innovation.bumencaozuo;

/**
 * Posted on the EventBus to tell open screens what changed; msgcode says what.
 */
public class BanzuEvent {
    private int msgcode;

    public BanzuEvent(int msgcode) {
        this.msgcode = msgcode;
    }

    public int getMsgcode() {
        return msgcode;
    }
}
