/*
 * Pairs an order id with the received code to confirm a recharge.
 */
package com.gm.gumi.model.reqest;

/**
 * 确认充值的实体
 */

public class ConfirmAuthRechargeRequest {
    /**
     * It shares its name with ApplyAuthResentCodeRequest's field, and both are plain ints.
     */
    private int unspayOrderId;
    /**
     * Kept as a String, so leading zeros in a code survive.
     */
    private String code;

    public int getUnspayOrderId() {
        return unspayOrderId;
    }

    public void setUnspayOrderId(int unspayOrderId) {
        this.unspayOrderId = unspayOrderId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ConfirmAuthRechargeRequest() {
    }

    public ConfirmAuthRechargeRequest(int unspayOrderId, String code) {
        this.unspayOrderId = unspayOrderId;
        this.code = code;
    }
}
