/*
 * Holds the product, the deposit, the auto-add flag and the coupon for one contract application.
 * Values are stored exactly as passed, with no validation.
 */
package com.gm.gumi.model.reqest;

/**
 * 申请合同的实体
 */

public class ApplyContractRequest {
    private int productId;
    /**
     * An int, so only whole amounts fit, unlike RemarginRequest, which carries its deposit as a
     * String.
     */
    private int depositMoney;
    /**
     * The accessors are isAutoAddDeposit and setAutoAddDeposit, so the bean property is named
     * autoAddDeposit while the field keeps the is prefix.
     */
    private boolean isAutoAddDeposit;
    /**
     * An int that stays 0 when no coupon id is passed or set.
     */
    private int couponId;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(int depositMoney) {
        this.depositMoney = depositMoney;
    }

    public boolean isAutoAddDeposit() {
        return isAutoAddDeposit;
    }

    public void setAutoAddDeposit(boolean autoAddDeposit) {
        isAutoAddDeposit = autoAddDeposit;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public ApplyContractRequest() {
    }

    public ApplyContractRequest(int productId, int depositMoney, boolean isAutoAddDeposit, int couponId) {
        this.productId = productId;
        this.depositMoney = depositMoney;
        this.isAutoAddDeposit = isAutoAddDeposit;
        this.couponId = couponId;
    }
}
