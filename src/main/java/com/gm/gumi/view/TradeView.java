package com.gm.gumi.view;

public interface TradeView<P> extends BaseResultView<P> {

    /**
     * Adds an SMS-sending result callback to the inherited result callbacks.
     */
    void onSendSmsResult(boolean success, int code, String message);
}
