/*
 * Result view with a finish callback that takes no arguments.
 */
package com.gm.gumi.view;

public interface CompleteView<P> extends BaseResultView<P> {

    void onFinish();
}
