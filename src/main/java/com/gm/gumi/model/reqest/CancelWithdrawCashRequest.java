/*
 * Wraps the single id of the withdrawal to be cancelled.
 */
package com.gm.gumi.model.reqest;

/**
 * 取消取现的实体
 */

public class CancelWithdrawCashRequest {
    /**
     * An int defaulting to 0, with no check that it names an existing withdrawal.
     */
    private int withdrawId;

    public int getWithdrawId() {
        return withdrawId;
    }

    public void setWithdrawId(int withdrawId) {
        this.withdrawId = withdrawId;
    }

    public CancelWithdrawCashRequest() {
    }

    public CancelWithdrawCashRequest(int withdrawId) {
        this.withdrawId = withdrawId;
    }
}
