/*
 * Loads the app configuration from the server-list API and hands it to an AppConfigView. The
 * progress flag only decides what onStart shows; onFinish clears loading. Both outcomes go through
 * onAppConfig: success passes a null message with the data, and failure passes the message with
 * null data.
 */
package com.gm.gumi.presenter;

import com.gm.gumi.callback.ResponseCallback;
import com.gm.gumi.model.entity.AppConfigInfo;
import com.gm.gumi.network.ApiFactory;
import com.gm.gumi.view.AppConfigView;

public class ConfigPresenter<V extends AppConfigView> extends NetworkPresenter<V> {
    public void loadAppConfig(boolean progress) {
        request(AppConfigInfo.class, ApiFactory.getServerListApi().getServerList(), new ResponseCallback<AppConfigInfo>() {
            @Override
            public void onStart() {
                getView().setLoading(progress);
            }

            @Override
            public void onSuccess(int code, AppConfigInfo response) {
                if (getView() != null) {
                    getView().onAppConfig(true, code, null, response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView() != null) {
                    getView().onAppConfig(false, code, msg, null);
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().setLoading(false);
                }
            }
        });

    }
}
