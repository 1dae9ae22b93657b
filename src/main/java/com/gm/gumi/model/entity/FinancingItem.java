/*
 * Holds the icon, title and message shown for one financing row as a plain mutable value, with no
 * checks on any field.
 */
package com.gm.gumi.model.entity;

/**
 * A financing product row on the home and financing tabs.
 */
public class FinancingItem {
    /**
     * An int id for the icon, not a URL or an image path.
     */
    private int iconResId;
    private String title;
    private String message;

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

    /**
     * The only constructor, so callers must supply all three values; there is no no-arg form.
     */
    public FinancingItem(int iconResId, String title, String message) {
        this.iconResId = iconResId;
        this.title = title;
        this.message = message;
    }
}
