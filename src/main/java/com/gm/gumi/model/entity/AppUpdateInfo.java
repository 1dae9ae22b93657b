/*
 * Carries the fields of a version offer: code, name, notes, download URL, forced flag and size.
 * They are read and written only through plain accessors, with no checks.
 */
package com.gm.gumi.model.entity;

/**
 * Latest app version; a versionCode above 1 means an update is offered.
 */
public class AppUpdateInfo {
    /**
     * Fields that are never set keep the Java defaults: 0, null or false.
     */
    private int versionCode;
    private String versionName;
    private String updateInfo;
    private String downloadUrl;
    private boolean forcedUpdate;
    /**
     * This is a long, so sizes above Integer.MAX_VALUE (about 2.1e9) are held without overflow.
     */
    private long size;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public boolean isForcedUpdate() {
        return forcedUpdate;
    }

    public void setForcedUpdate(boolean forcedUpdate) {
        this.forcedUpdate = forcedUpdate;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
