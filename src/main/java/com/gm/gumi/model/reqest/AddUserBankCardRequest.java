/*
 * Pairs a bank id with a card number to register a card, with an empty constructor and a full one.
 */
package com.gm.gumi.model.reqest;

/**
 * 添加银行卡
 */
public class AddUserBankCardRequest {
    private int bankId;
    /**
     * A String, so leading zeros and long digit runs survive; no format check is made.
     */
    private String cardNo;

    public int getBankId() {
        return bankId;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public AddUserBankCardRequest() {
    }

    public AddUserBankCardRequest(int bankId, String cardNo) {
        this.bankId = bankId;
        this.cardNo = cardNo;
    }
}
