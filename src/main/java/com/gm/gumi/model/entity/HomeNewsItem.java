/*
 * Describes one news row with its title, author, date, article link and thumbnail address, all
 * kept as strings in a mutable holder.
 */
package com.gm.gumi.model.entity;

/**
 * A news row on the home tab; contentUrl opens in WebActivity.
 */
public class HomeNewsItem {
    private String title;
    private String author;
    /**
     * A String, not a date type, so it is shown as given and not parsed or ordered here.
     */
    private String date;
    private String contentUrl;
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Argument order is title, author, date, contentUrl, imageUrl; since all five are Strings,
     * swapping two compiles without error.
     */
    public HomeNewsItem(String title, String author, String date, String contentUrl, String imageUrl) {
        this.title = title;
        this.author = author;
        this.date = date;
        this.contentUrl = contentUrl;
        this.imageUrl = imageUrl;
    }
}
