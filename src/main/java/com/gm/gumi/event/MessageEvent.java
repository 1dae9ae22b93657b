package com.gm.gumi.event;

/**
 * EventBus message carrying a code, e.g. 1 when a coupon is chosen for use.
 */
public class MessageEvent {

    private int code;

    public MessageEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
