/*
 * Builds and caches the two Retrofit service proxies. The user API takes its base URL from
 * AgentUrl and falls back to a fixed host when that is empty; the server-list API uses a fixed
 * config host. Both getters use double-checked locking on the class lock over volatile fields, so
 * each proxy is built once. clearUserApi drops only the user proxy, and the next getUserApi call
 * rebuilds it from the agent URL current at that moment.
 */
package com.gm.gumi.network;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.net.XApi;

import com.gm.gumi.kit.AgentUrl;

public class ApiFactory {
    private static volatile UserService userApi;
    private static volatile ServerListService serverListApi;


    public static UserService getUserApi() {
        if (userApi == null) {
            synchronized (ApiFactory.class) {
                if (userApi == null) {
                    String baseUrl = AgentUrl.getInstance().getUrl();
                    // fall back to the default host when no agent URL is set
                    if (TextUtils.isEmpty(baseUrl)) {
                        baseUrl = "https://www.trading-app.example/";
                    }
                    userApi = XApi.getInstance().getRetrofit(baseUrl, true).create(UserService.class);
                }
            }
        }
        return userApi;
    }

    public static void clearUserApi() {
        if (userApi != null) userApi = null;
    }

    public static ServerListService getServerListApi() {
        if (serverListApi == null) {
            synchronized (ApiFactory.class) {
                if (serverListApi == null) {
                    String baseUrl = "https://config-bucket.example/serverList/";
                    serverListApi = XApi.getInstance().getRetrofit(baseUrl, true).create(ServerListService.class);
                }
            }
        }
        return serverListApi;
    }

}
