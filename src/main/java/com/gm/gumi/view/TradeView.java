package com.gm.gumi.view;

public interface TradeView<P> extends BaseResultView<P> {

    /**
     * Adds a status failure callback to the inherited result callbacks.
     */
    void onStatusFailed(boolean success, int code, String message);
}
