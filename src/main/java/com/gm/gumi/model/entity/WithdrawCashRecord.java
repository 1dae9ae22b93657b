/*
 * Holds one withdrawal on top of BaseEntity: its own id, numeric status and status text, the card
 * number as given, the time, and the amount as text.
 */
package com.gm.gumi.model.entity;

/**
 * One withdrawal; status 1 can still be cancelled, 4 is done. bankCard is masked with "*".
 */
public class WithdrawCashRecord extends BaseEntity {
    /**
     * An int id of the withdrawal itself, separate from anything BaseEntity may carry.
     */
    private int id;
    private int status;
    private String statusName;
    /**
     * Stored exactly as set; no masking happens here.
     */
    private String bankCard;
    private String time;
    /**
     * A text amount; parse it before any arithmetic.
     */
    private String moneyStr;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMoneyStr() {
        return moneyStr;
    }

    public void setMoneyStr(String moneyStr) {
        this.moneyStr = moneyStr;
    }
}
