/*
 * Carries the single order id needed to ask for a code to be sent again.
 */
package com.gm.gumi.model.reqest;

/**
 * 再发验证码重新获得验证码的实体
 */

public class ApplyAuthResentCodeRequest  {
    /**
     * The same field name appears in ConfirmAuthRechargeRequest. It is 0 until set.
     */
    private int unspayOrderId;

    public int getUnspayOrderId() {
        return unspayOrderId;
    }

    public void setUnspayOrderId(int unspayOrderId) {
        this.unspayOrderId = unspayOrderId;
    }

    public ApplyAuthResentCodeRequest() {
    }

    public ApplyAuthResentCodeRequest(int unspayOrderId) {
        this.unspayOrderId = unspayOrderId;
    }
}
