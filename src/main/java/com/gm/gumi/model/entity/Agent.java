package com.gm.gumi.model.entity;

/**
 * One agent of the app config; hostUrl is the API base URL and ends with "/".
 */
public class Agent {
    private int agentId;
    private String hostUrl;
    private AppUpdateInfo updateInfo;

    public int getAgentId() {
        return agentId;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public String getHostUrl() {
        return hostUrl;
    }

    public void setHostUrl(String hostUrl) {
        this.hostUrl = hostUrl;
    }

    public AppUpdateInfo getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(AppUpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }
}
