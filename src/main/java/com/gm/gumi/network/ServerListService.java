/*
 * Retrofit interface that fetches the app configuration from the server-list file.
 */
package com.gm.gumi.network;

import com.gm.gumi.model.entity.AppConfigInfo;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ServerListService {

    @GET("app_server_list.txt")
    Call<AppConfigInfo> getServerList();
}
