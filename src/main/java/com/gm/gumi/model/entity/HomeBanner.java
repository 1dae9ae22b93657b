/*
 * Groups the image address, optional detail link and title of one banner into a mutable holder
 * built through its three-argument constructor.
 */
package com.gm.gumi.model.entity;

/**
 * A home banner image; detailUrl may be null.
 */
public class HomeBanner {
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
     * No no-arg constructor exists, so each banner is created with all three values, and null is
     * accepted for any of them.
     */
    public HomeBanner(String imageUrl, String detailUrl, String title) {
        this.imageUrl = imageUrl;
        this.detailUrl = detailUrl;
        this.title = title;
    }
}
