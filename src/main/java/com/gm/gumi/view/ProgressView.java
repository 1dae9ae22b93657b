/*
 * IView plus a finish callback, without result or loading callbacks.
 */
package com.gm.gumi.view;

public interface ProgressView<P> extends cn.droidlover.xdroidmvp.mvp.IView<P> {

    void onFinish();
}
