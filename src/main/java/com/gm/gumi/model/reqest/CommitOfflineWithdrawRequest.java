/*
 * Pairs the id of a saved bank card with the amount to withdraw.
 */
package com.gm.gumi.model.reqest;

/**
 * 提交提现申请
 */
public class CommitOfflineWithdrawRequest {
    private int userBankId;
    /**
     * The amount is text, kept exactly as given with no parsing or range check.
     */
    private String money;

    public int getUserBankId() {
        return userBankId;
    }

    public void setUserBankId(int userBankId) {
        this.userBankId = userBankId;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public CommitOfflineWithdrawRequest() {
    }

    public CommitOfflineWithdrawRequest(int userBankId, String money) {
        this.userBankId = userBankId;
        this.money = money;
    }
}
