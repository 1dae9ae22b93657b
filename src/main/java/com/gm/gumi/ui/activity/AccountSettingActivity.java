/*
 * Account settings screen. It shows the app version and the image-cache size, opens the
 * login-password, gesture-lock and withdrawal-password screens for logged-in users, clears the
 * image cache, checks for a newer app version and logs out. Clicks on the bound rows all arrive in
 * onViewClicked, which dispatches by view id. Cache clearing runs on a worker thread that reports
 * its start and end through MessageHandler; that handler runs on the main thread, shows a loading
 * indicator and then refreshes the size label. The version check goes through ConfigPresenter,
 * whose answer comes back in onAppConfig and may open AppUpdateDialog.
 */
package com.gm.gumi.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.ActivityKit;
import cn.droidlover.xdroidmvp.kit.VersionKit;
import cn.droidlover.xdroidmvp.kit.FileKit;
import cn.droidlover.xdroidmvp.kit.SharedPref;
import cn.droidlover.xdroidmvp.kit.NumberKit;
import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.gm.gumi.R;
import com.gm.gumi.callback.ItemCallback;
import com.gm.gumi.model.entity.Agent;
import com.gm.gumi.model.entity.AppConfigInfo;
import com.gm.gumi.model.entity.AppUpdateInfo;
import com.gm.gumi.model.entity.LoginUser;
import com.gm.gumi.payload.BaseItem;
import com.gm.gumi.presenter.ConfigPresenter;
import com.gm.gumi.ui.dialog.AppUpdateDialog;
import com.gm.gumi.ui.dialog.CommonDialog;
import com.gm.gumi.view.AppConfigView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Des：账户设置页
 */
public class AccountSettingActivity extends BaseMvpActivity<ConfigPresenter> implements AppConfigView<ConfigPresenter> {

    /**
     * Message codes sent from the clearing thread to MessageHandler. The start code shows the
     * progress indicator; the done code hides it and measures the cache again.
     */
    private final int clearStartWhat = 100;
    private final int clearDoneWhat = 101;
    @BindView(R.id.ll_gesture_pwd)
    LinearLayout llGesturePwd;
    @BindView(R.id.tv_gesture_pwd_status)
    TextView     tvGesturePwdStatus;
    @BindView(R.id.tv_withdraw_pwd_status)
    TextView     tvWithdrawPwdStatus;
    @BindView(R.id.tv_cache_size)
    TextView     tvCacheSize;
    @BindView(R.id.tv_current_version)
    TextView     tvCurrentVersion;
    @BindView(R.id.btn_exit)
    Button       btnExit;
    private MessageHandler messageHandler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_setting;
    }

    public ConfigPresenter createPresenter() {
        return new ConfigPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.account_setting);

        tvCurrentVersion.setText(String.format("V%s", VersionKit.getVersionName()));
        // The cache size is measured synchronously on the main thread while the screen is set up.
        updateCacheSize();

        // The handler is created here on the main thread, so it handles messages on the main
        // looper. clearCacheAsync relies on it existing before any click.
        messageHandler = new MessageHandler();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running this on every resume updates the gesture status after returning from the
        // pattern-lock settings screen.
        refreshGestureStatus();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping queued clear messages means they are not handled after the activity is
        // destroyed.
        if (messageHandler != null) {
            messageHandler.removeMessages(clearStartWhat);
            messageHandler.removeMessages(clearDoneWhat);
        }
    }

    @OnClick({R.id.ll_change_login_pwd, R.id.ll_price_refresh_frequency, R.id.ll_gesture_pwd, R.id.ll_withdraw_pwd, R.id.ll_clean_cache, R.id.ll_check_new_version, R.id.btn_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_change_login_pwd:
                if (isLoggedIn()) {
                    // Request code 114 comes back to onActivityResult, which opens the login
                    // screen when the reset returns RESULT_OK.
                    Router.newIntent(this).to(ResetLoginPasswordActivity.class).putInt("tag", 1).requestCode(114).launch();
                }
                break;
            case R.id.ll_price_refresh_frequency:
                // Tapping the price-refresh row does nothing.
                break;
            case R.id.ll_gesture_pwd:
                if (isLoggedIn()) {
                    ActivityKit.start(this, PatterLockSettingActivity.class);
                }
                break;
            case R.id.ll_withdraw_pwd:
                if (isLoggedIn()) {
                    ActivityKit.start(this, WithdrawCashPasswordActivity.class);
                }
                break;
            case R.id.ll_clean_cache:
                showClearCacheDialog();
                break;
            case R.id.ll_check_new_version:
                checkNewVersion();
                break;
            case R.id.btn_exit:
                // Logs the user out, returns to MainActivity and posts BaseItem(0) on the default
                // EventBus for its subscribers.
                LoginUser.getInstance().logout();
                ActivityKit.start(this, MainActivity.class);
                EventBus.getDefault().post(new BaseItem(0));
                break;
            default:
                break;
        }
    }

    /**
     * 是否已登录
     */
    private boolean isLoggedIn() {
        // The not-logged-in toast is shown as a side effect here, so callers only need to test the
        // result.
        boolean isLogin = LoginUser.getInstance().isLogin();
        if (!isLogin) {
            showToast(getString(R.string.user_no_login));
        }
        return isLogin;
    }

    private void refreshGestureStatus() {
        // The gesture row is hidden when the user chose not to remember the password. This method
        // never makes the row visible again.
        if (!LoginUser.getInstance().isRememberPwd()) {
            llGesturePwd.setVisibility(View.GONE);
        }
        String patternLockPwd = SharedPref.getInstance(this, "SP_PATTERN_LOCK").getString("PATTERN_LOCK_PWD");
        // The status label shows only when no pattern is stored; a missing or empty value counts
        // as none.
        tvGesturePwdStatus.setVisibility(TextUtils.isEmpty(patternLockPwd) ? View.VISIBLE : View.GONE);
    }

    private void checkNewVersion() {
        // true is passed through to the presenter, and its results return through setLoading and
        // onAppConfig.
        getPresenter().loadAppConfig(true);
    }

    private void clearCacheAsync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Glide's disk cache has to be cleared off the main thread, hence the worker. The
                // start and done messages go through the handler so that all view changes run on
                // the main thread.
                messageHandler.sendEmptyMessage(clearStartWhat);
                clearGlideCache();
                messageHandler.sendEmptyMessage(clearDoneWhat);
            }
        }).start();
    }

    private void showClearCacheDialog() {
        CommonDialog commonDialog = CommonDialog.newInstance(1, "您确定要清除缓存吗？");
        commonDialog.setCallback(new ItemCallback() {
            @Override
            public void onItem(int requestCode, int resultCode, int position, Object result) {
                // Only a confirm result from the dialog starts clearing; any other result leaves
                // the cache as it is.
                if (resultCode == Activity.RESULT_OK) {
                    clearCacheAsync();
                }
            }
        });
        commonDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * 清除图片缓存
     */
    private void clearGlideCache() {
        // After Glide's own disk cache, the photo cache folder is emptied too. That is the folder
        // updateCacheSize measures.
        Glide.get(this).clearDiskCache();
        FileKit.clearFolder(Glide.getPhotoCacheDir(this));
    }

    private void updateCacheSize() {
        long folderSize = FileKit.getSize(Glide.getPhotoCacheDir(this));
        String cacheSize;

        // For example, 3,145,728 bytes is above 1,048,576, so it is divided twice by 1024 to 3.0
        // and shown in MB. Exactly 1,048,576 bytes is not above the threshold and is shown as 1024
        // KB. NumberKit.format gets 2 as its second argument.
        if (folderSize > 1024L * 1024L) {
            cacheSize = NumberKit.format(folderSize / 1024.0 / 1024.0, 2) + "MB";
        } else {
            cacheSize = NumberKit.format(folderSize / 1024.0, 2) + "KB";
        }
        tvCacheSize.setText(cacheSize);
    }

    @Override
    public void setLoading(boolean show) {
        if (show) {
            showLoading("");
        } else {
            hideLoading();
        }
    }

    @Override
    public void onResult(boolean isSuccess, int status, String msg) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onAppConfig(boolean isSuccess, int status, String msg, AppConfigInfo appConfigInfo) {
        // A failed request shows the server message, while a null config is reported as already up
        // to date.
        if (isSuccess) {
            if (appConfigInfo != null) {
                List<Agent> agents = appConfigInfo.getAgents();
                if (agents != null && !agents.isEmpty()) {
                    for (Agent agent : agents) {
                        // Only the agent with id 1 is examined, and the loop stops after it. If
                        // the list is null or empty, or has no such agent, no toast or dialog
                        // appears.
                        if (agent.getAgentId() == 1) {
                            AppUpdateInfo appUpdateInfo = agent.getUpdateInfo();
                            // An update is offered only when the server's version code is strictly
                            // greater than the installed one. An equal code is reported as up to
                            // date.
                            if (appUpdateInfo != null && appUpdateInfo.getVersionCode() > VersionKit.getVersionCode()) {
                                AppUpdateDialog appUpdateDialog = AppUpdateDialog.newInstance(appUpdateInfo.getVersionName(), appUpdateInfo.getUpdateInfo(), appUpdateInfo.getDownloadUrl(), appUpdateInfo.isForcedUpdate(), appUpdateInfo.getSize());
                                appUpdateDialog.show(getSupportFragmentManager(),"");

                            } else {
                                showToast("当前已是最新版本");
                            }
                            break;
                        }
                    }
                }
            } else {
                showToast("当前已是最新版本");
            }
        } else {
            showToast(msg);
        }
    }

    /**
     * This is a non-static inner class so that it can call the activity's loading and size
     * methods. onDestroy removes its pending messages.
     */
    @SuppressLint("HandlerLeak")
    private class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case clearStartWhat:
                    showLoading("正在清理...");
                    break;
                case clearDoneWhat:
                    hideLoading();
                    updateCacheSize();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * activity返回数据的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 114, the login-password reset, is handled.
        switch (requestCode) {
            case 114:
                if (resultCode == Activity.RESULT_OK) {
                    // A successful reset sends the user to the login screen.
                    startActivity(LoginActivity.class, null);
                }
                break;
        }
    }
}
