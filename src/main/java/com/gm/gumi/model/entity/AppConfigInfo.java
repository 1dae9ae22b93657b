package com.gm.gumi.model.entity;

import java.util.List;

/**
 * App config read from app_server_list.txt (not wrapped in the envelope).
 */
public class AppConfigInfo {
    private List<Agent> agents;

    public List<Agent> getAgents() {
        return agents;
    }

    public void setAgents(List<Agent> agents) {
        this.agents = agents;
    }
}
