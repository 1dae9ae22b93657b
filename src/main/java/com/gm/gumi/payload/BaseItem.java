/*
 * Holds one int value, which is 0 when the no-argument constructor is used.
 */
package com.gm.gumi.payload;

public class BaseItem {

    private int value;

    public int getValue() {
        return value;
    }

    public BaseItem() {
    }

    public BaseItem(int value) {
        this.value = value;
    }
}
