/*
 * Carries the amount, paying account, serial number, remarks and channel code of a manual top-up,
 * filled either through setters or through the five-argument constructor.
 */
package com.gm.gumi.model.reqest;

/**
 * 提交线下充值（支付宝转账）
 */
public class CommitOfflineRechargeRequest {
    /**
     * The amount is text, so no rounding happens here; the exact string given is what is stored.
     */
    private String money;
    private String payAccount;
    private String serialNumber;
    private String remarks;
    /**
     * An int code; the no-arg constructor leaves it at 0.
     */
    private int payChannel;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPayAccount() {
        return payAccount;
    }

    public void setPayAccount(String payAccount) {
        this.payAccount = payAccount;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public CommitOfflineRechargeRequest() {
    }

    /**
     * The four Strings come first, in the order money, payAccount, serialNumber, remarks, so
     * swapping two of them still compiles.
     */
    public CommitOfflineRechargeRequest(String money, String payAccount, String serialNumber, String remarks, int payChannel) {
        this.money = money;
        this.payAccount = payAccount;
        this.serialNumber = serialNumber;
        this.remarks = remarks;
        this.payChannel = payChannel;
    }
}
