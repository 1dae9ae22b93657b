package com.gm.gumi.event;

import com.gm.gumi.payload.BaseItem;

/**
 * EventBus message carrying a code as its BaseItem value, e.g. 1 when a coupon is chosen for use
 * (MainActivity switches to the financing tab).
 */
public class MessageEvent extends BaseItem {

    public MessageEvent(int code) {
        super(code);
    }
}
