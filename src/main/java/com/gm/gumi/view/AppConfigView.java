/*
 * Result view that also gets app configuration with success, code and message.
 */
package com.gm.gumi.view;

import com.gm.gumi.model.entity.AppConfigInfo;

public interface AppConfigView<P> extends BaseResultView<P> {

    void onAppConfig(boolean success, int code, String message, AppConfigInfo appConfigInfo);
}
