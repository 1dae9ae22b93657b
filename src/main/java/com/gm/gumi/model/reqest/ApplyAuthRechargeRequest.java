/*
 * Bundles the user bank id, the bound phone and the amount for one recharge application. The full
 * constructor fills all three fields at once.
 */
package com.gm.gumi.model.reqest;

/**
 * 申请充值的实体
 */

public class ApplyAuthRechargeRequest {
    private int userBankId;
    private String userBindPhone;
    /**
     * The amount is kept as a String and is not parsed or checked, so any text, including an empty
     * string, is stored.
     */
    private String money;

    public int getUserBankId() {
        return userBankId;
    }

    public void setUserBankId(int userBankId) {
        this.userBankId = userBankId;
    }

    public String getUserBindPhone() {
        return userBindPhone;
    }

    public void setUserBindPhone(String userBindPhone) {
        this.userBindPhone = userBindPhone;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * The explicit no-argument constructor is needed because declaring the three-argument one
     * removes Java's implicit default.
     */
    public ApplyAuthRechargeRequest() {
    }

    public ApplyAuthRechargeRequest(int userBankId, String userBindPhone, String money) {
        this.userBankId = userBankId;
        this.userBindPhone = userBindPhone;
        this.money = money;
    }
}
