package com.gm.gumi.ui.activity;

/**
 * Base of the registration and phone screens. It adds the fragment set-up hook and no-op view
 * callbacks to BaseMvpActivity.
 */
public abstract class BaseActivity<P extends cn.droidlover.xdroidmvp.mvp.IPresent> extends BaseMvpActivity<P> {

    protected void initFragment() {
    }

    public void setLoading(boolean show) {
    }

    public void onSmsCodeResult(boolean success, int code, String message) {
    }

    public void onRegisterResult(boolean success, int code, String message) {
    }

}
