/*
 * Splash screen that fetches the app configuration through a presenter, then opens the main
 * screen. If the config carries a host URL for agent 1 that differs from the stored one, the
 * stored URL is replaced and the cached user API is cleared. Navigation goes through a Handler
 * message. It fires no sooner than 1.5 s after initData, whatever the config outcome, and
 * onDestroy drops any pending message.
 */
package com.gm.gumi.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.droidlover.xdroidmvp.kit.ActivityKit;

import com.gm.gumi.R;
import com.gm.gumi.kit.AgentUrl;
import com.gm.gumi.model.entity.Agent;
import com.gm.gumi.model.entity.AppConfigInfo;
import com.gm.gumi.network.ApiFactory;
import com.gm.gumi.presenter.ConfigPresenter;
import com.gm.gumi.view.AppConfigView;

import java.util.List;

public class WelcomeActivity extends BaseMvpActivity implements AppConfigView {

    private final int MSG_GO_MAIN = 1;

    private Handler handler;

    /**
     * This is set after the config request has been issued. The delay calculation in onAppConfig
     * measures from here.
     */
    private long startTime;

    @Override
    public Object createPresenter() {
        return createWelcomePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    public ConfigPresenter createWelcomePresenter() {
        return new ConfigPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initHandler();
        // The handler is created before the request, because onAppConfig posts to it.
        requestAppConfig();

        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeMessages(MSG_GO_MAIN);
            // Clears every pending message, including a delayed MSG_GO_MAIN, so MainActivity is
            // not opened after the splash is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @SuppressLint("HandlerLeak")
    private void initHandler() {
        // The no-arg Handler binds to the looper of the thread that runs initData. The anonymous
        // subclass keeps a reference to this activity while messages are queued.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_GO_MAIN:
                        // The main screen is started and the splash is finished, so back does not
                        // return to it.
                        ActivityKit.start(WelcomeActivity.this, MainActivity.class);
                        finish();
                        break;
                }
            }
        };
    }

    private void requestAppConfig() {
        ((ConfigPresenter) getPresenter()).loadAppConfig(false);
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void onAppConfig(boolean success, int code, String message, AppConfigInfo appConfigInfo) {
        // Failure or a null config skips the URL handling. Navigation below still happens.
        if (success && appConfigInfo != null) {
            List<Agent> agents = appConfigInfo.getAgents();
            if (agents != null && !agents.isEmpty()) {
                for (Agent agent : agents) {
                    // Only the first agent with id 1 is used, and the loop breaks after handling
                    // it.
                    if (agent.getAgentId() == 1) {
                        String url = agent.getHostUrl();
                        String currUrl = AgentUrl.getInstance().getUrl();
                        // A non-empty new URL is stored when the current one is empty or
                        // different. For example, current "A" with new "B" clears the API and
                        // stores "B", while new "A" changes nothing. An empty new URL stores the
                        // fixed default host only if nothing is stored yet.
                        if (!TextUtils.isEmpty(url)) {
                            if (!TextUtils.isEmpty(currUrl)) {
                                if(!url.equals(currUrl)) {
                                    ApiFactory.clearUserApi();
                                    AgentUrl.getInstance().setUrl(url);
                                }
                            } else {
                                ApiFactory.clearUserApi();
                                AgentUrl.getInstance().setUrl(url);
                            }
                        } else {
                            if (TextUtils.isEmpty(currUrl)) {
                                ApiFactory.clearUserApi();
                                AgentUrl.getInstance().setUrl("https://www.stock-app.example/");
                            }
                        }
                        break;
                    }
                }
            }
        }

        // Keep the splash screen visible for at least 1.5 seconds
        long endTime = System.currentTimeMillis();
        // Example: if the config arrives 400 ms after start, the message is delayed 1100 ms. If it
        // arrives after 2000 ms, it is sent at once.
        if (endTime - startTime >= 1500L) {
            handler.sendEmptyMessage(MSG_GO_MAIN);
        } else {
            handler.sendEmptyMessageDelayed(MSG_GO_MAIN, 1500L - (endTime - startTime));
        }
    }

    @Override
    public void onResult(boolean success, int code, String message) {

    }
}
