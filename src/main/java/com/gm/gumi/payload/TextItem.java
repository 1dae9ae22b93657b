/*
 * Carries one text string. Neither constructor passes a value to BaseItem, so getValue() always
 * returns 0.
 */
package com.gm.gumi.payload;

public class TextItem extends BaseItem {

    private String text;

    public TextItem() {
    }

    public TextItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

}
