package com.gm.gumi.ui.activity;

/**
 * Base of the registration and phone screens. It adds the fragment set-up hook to BaseMvpActivity.
 */
public abstract class BaseActivity<P extends cn.droidlover.xdroidmvp.e.a> extends BaseMvpActivity<P> {

    protected void initFragment() {
    }

}
