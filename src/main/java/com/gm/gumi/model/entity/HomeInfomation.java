/*
 * Holds one strip image's address together with an optional link and caption, in the same shape as
 * the banner holder, built only through its constructor.
 */
package com.gm.gumi.model.entity;

/**
 * An image of the information strip; detailUrl and title may be null.
 */
public class HomeInfomation {
    private String imageUrl;
    private String detailUrl;
    private String title;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Values are stored without checks, so a null title or link passes straight through to
     * readers.
     */
    public HomeInfomation(String imageUrl, String detailUrl, String title) {
        this.imageUrl = imageUrl;
        this.detailUrl = detailUrl;
        this.title = title;
    }
}
