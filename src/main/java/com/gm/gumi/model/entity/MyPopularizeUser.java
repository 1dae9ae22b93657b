/*
 * Holds the user name, real name and creation time of one referred user as strings, filled through
 * setters.
 */
package com.gm.gumi.model.entity;

/**
 * A user referred by the current user.
 */
public class MyPopularizeUser {
    private String userName;
    private String realName;
    /**
     * Kept as a raw String; nothing here parses or orders it.
     */
    private String creationTime;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }
}
