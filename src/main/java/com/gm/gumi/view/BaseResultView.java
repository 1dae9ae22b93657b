/*
 * Shared base: success, code and text result, plus a loading toggle.
 */
package com.gm.gumi.view;

public interface BaseResultView<P> extends cn.droidlover.xdroidmvp.mvp.IView<P> {

    void onResult(boolean success, int code, String result);

    void setLoading(boolean show);
}
