package com.gm.gumi.view;

public interface RequestView<P> extends BaseResultView<P> {

    /**
     * Failure and retry are separate callbacks with the same arguments.
     */
    void onRequestFailed(boolean success, int code, String result);

    void onRequestRetry(boolean success, int code, String result);
}
