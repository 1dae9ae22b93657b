/*
 * Holds one top-up entry on top of BaseEntity: its payment type name, time, numeric status and
 * status text, and an amount that is already text.
 */
package com.gm.gumi.model.entity;

/**
 * One top-up; status 4 means it succeeded.
 */
public class TopUpRecord extends BaseEntity {
    private String payTypeName;
    private String time;
    /**
     * The numeric code and statusName are set separately, so nothing keeps them in agreement.
     */
    private int status;
    private String statusName;
    /**
     * A display string, not a number; parse it before any sum.
     */
    private String moneyStr;

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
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

    public String getMoneyStr() {
        return moneyStr;
    }

    public void setMoneyStr(String moneyStr) {
        this.moneyStr = moneyStr;
    }
}
