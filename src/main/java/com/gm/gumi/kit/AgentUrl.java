/*
 * Keeps one agent URL for the whole app, cached in memory and mirrored to the "url" entry of the
 * "agent" preferences; getUrl reads the stored copy only while the memory copy is empty.
 */
package com.gm.gumi.kit;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.kit.SharedPref;

import com.gm.gumi.App;

public class AgentUrl {

    private String url;

    public static AgentUrl getInstance() {
        return instance;
    }

    private static final AgentUrl instance = new AgentUrl();

    private AgentUrl() {
    }

    public String getUrl() {
        if (TextUtils.isEmpty(url)) {
            url = SharedPref.getInstance(App.getContext(), "agent").getString("url");
        }
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        // Null or empty input clears only the memory copy, so the next getUrl reloads the last
        // stored value.
        if (!TextUtils.isEmpty(url)) {
            SharedPref.getInstance(App.getContext(), "agent").putString("url", url);
        }
    }
}
