package com.gm.gumi.view;

/**
 * Registration screens: loading toggle, SMS code result and registration result.
 */
public interface RegisterView<P> extends cn.droidlover.xdroidmvp.mvp.IView<P> {
    void setLoading(boolean show);
    void onSmsCodeResult(boolean success, int code, String message);
    void onRegisterResult(boolean success, int code, String message);
}
