/*
 * Holds the id, title and optional link of one notice line; unlike the other home holders, it is
 * filled through setters after a no-arg constructor.
 */
package com.gm.gumi.model.entity;

/**
 * A line of the scrolling notice; detailUrl null means no click action.
 */
public class HomeNotification {
    private int id;
    private String title;
    private String detailUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    /**
     * Leaves id at 0 and both strings null until the setters run.
     */
    public HomeNotification() {
    }
}
