/*
 * Holds the icon id, title, message and an int type code for one shortcut cell, all set through
 * the four-argument constructor.
 */
package com.gm.gumi.model.entity;

/**
 * A shortcut of the home grid; type picks the screen it opens (2..7).
 */
public class HomeTopItem {
    private int iconResId;
    private String title;
    private String message;
    /**
     * Any int is accepted; no range check is made when it is set.
     */
    private int type;

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Takes two ints and two Strings, so iconResId and type, or title and message, can be swapped
     * without a compile error.
     */
    public HomeTopItem(int iconResId, String title, String message, int type) {
        this.iconResId = iconResId;
        this.title = title;
        this.message = message;
        this.type = type;
    }
}
